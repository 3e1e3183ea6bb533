/*
 * Plain holder for one response's status; the error code and page code are 0 until StatusHandler
 * sets them from the JSON.
 */
package com.pelmetor.skpa.models;

public class AsyncStatus {
	String mMsg;
	int mCode;
	int pageCode;

	public AsyncStatus() {
		
	}
	public void setStatusMsg(String mMsg) {
		this.mMsg = mMsg;
	}

	public void setError(int mCode) {
		this.mCode = mCode;
	}
	public void setPage(int pageCode) {
		this.pageCode = pageCode;
	}
	public String getStatusMsg() {
		return mMsg;
	}

	public int getError() {
		return mCode;
	}
	public int getPage() {
		return pageCode;
	}

}
