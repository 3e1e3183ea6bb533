/*
 * Parses the status object of a server response into an AsyncStatus and exposes its code, page
 * code and message to the async handlers.
 */
package com.pelmetor.skpa.handlers;

import com.pelmetor.skpa.models.AsyncStatus;
import com.pelmetor.skpa.utils.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusHandler {
	JSONObject jo;
	String mResult;
	AsyncStatus asyncstatus = new AsyncStatus();

	/**
	 * Fields are set in the order code, page code, message; if a later key is missing, the earlier
	 * ones are already updated and the rest keep their prior values.
	 */
	public void getJsonStatus(String result) throws JSONException {
		this.mResult = result;
		jo = new JSONObject(mResult);
		JSONObject jstatus = jo.getJSONObject(AppConstants.KEY_STATUS);
		asyncstatus.setError(jstatus.getInt(AppConstants.KEY_CODE));
		asyncstatus.setPage(jstatus.getInt(AppConstants.KEY_PAGECODE));
		asyncstatus.setStatusMsg(jstatus.getString(AppConstants.KEY_MESSAGE));

	}

	public String getStatusMsg() {
		return asyncstatus.getStatusMsg();
	}

	public int getStatusCode() {
		return asyncstatus.getError();
	}

	public int getPageCode() {
		return asyncstatus.getPage();
	}
}
