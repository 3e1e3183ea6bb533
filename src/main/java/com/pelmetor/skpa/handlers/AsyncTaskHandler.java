/*
 * Does the same request-then-dispatch flow as AsyncFragment, but delivers results to the hosting
 * Activity by casting it to the screen class the page code points to. A dialog is shown before the
 * request, and the status block is parsed in the background. On the UI thread, page code 200 sends
 * studio maps to Studios and 300 sends the push text to pushnotification.
 */
package com.pelmetor.skpa.handlers;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.pelmetor.skpa.Studios;
import com.pelmetor.skpa.pushnotification;
import com.pelmetor.skpa.utils.AppConstants;
import com.pelmetor.skpa.utils.CustomDialogs;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONException;

public class AsyncTaskHandler extends AsyncTask<Void, Void, Void> {
	// http variables
	String Result;
	ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
	StatusHandler jhandler = new StatusHandler();
	CustomDialogs cpd = new CustomDialogs();
	Activity activity;
	String url;
	String message;

	public AsyncTaskHandler(Activity activity,
			ArrayList<NameValuePair> nameValuePair, String url,
			String message) {
		this.activity = activity;
		this.nameValuePair = nameValuePair;
		this.url=url;
		this.message=message;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		cpd.showDialog(activity, message);
	}

	@Override
	protected Void doInBackground(Void... params) {
		ConnectionHandler ch = new ConnectionHandler();
		Result = ch.makeService(url, nameValuePair);
		Log.e("response", ":" + Result);
		try {
			jhandler.getJsonStatus(Result);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		cpd.closeDialog();
		if (jhandler.getPageCode() == AppConstants.CODE_GET_STUDIOS) {
			ArrayList<HashMap<String, String>> data = DataHandler.getStudios(Result);
			// The activity passed to the constructor must be a Studios whenever the server answers
			// with page code 200.
			Studios studio =(Studios)activity;
			studio.OnSuccess(jhandler.getStatusCode(),jhandler.getStatusMsg(),data);
		}
		// The literal 300 has the same value as AppConstants.CODE_GET_SEARCH; this branch parses
		// it as a push response.
		if(jhandler.getPageCode()==300){
			String data=DataHandler.getPush(Result);
			pushnotification push=(pushnotification)activity;
			push.OnSuccess(jhandler.getStatusCode(),jhandler.getStatusMsg(),data);
			
		}
		if (jhandler.getPageCode() != AppConstants.CODE_GET_STUDIOS && jhandler.getPageCode() != 300) {
			cpd.showError(activity);
		}
	}

}
