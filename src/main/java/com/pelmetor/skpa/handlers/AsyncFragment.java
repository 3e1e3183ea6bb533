/*
 * Runs one HTTP request off the UI thread behind a progress dialog and reports the outcome to a
 * FragmentCallback. onPreExecute opens the dialog. doInBackground posts the name-value pairs to
 * the URL and has a StatusHandler parse the response's status block. onPostExecute closes the
 * dialog and picks a callback by the parsed page code, handing the raw response kept in Result to
 * DataHandler for the matching list.
 */
package com.pelmetor.skpa.handlers;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.pelmetor.skpa.interfaces.FragmentCallback;
import com.pelmetor.skpa.utils.AppConstants;
import com.pelmetor.skpa.utils.CustomDialogs;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONException;

public class AsyncFragment extends AsyncTask<Void, Void, Void> {
	// http variables
	String Result;
	private FragmentCallback mFragmentCallback;
	StatusHandler jhandler = new StatusHandler();
	FragmentActivity fragmentActivity;
	ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
	CustomDialogs cpd = new CustomDialogs();
	// method variables
	String url;
	String message;

	public AsyncFragment(FragmentCallback fragmentCallback, FragmentActivity activity,
			ArrayList<NameValuePair> nameValuePair, String url,
			String message) {
		mFragmentCallback = fragmentCallback;
		this.fragmentActivity = activity;
		this.nameValuePair = nameValuePair;
		this.message = message;
		this.url = url;
	}

	@Override
	protected Void doInBackground(Void... params) {
		ConnectionHandler ch = new ConnectionHandler();
		Result = ch.makeService(url, nameValuePair);
		Log.e("response", ":" + Result);
		try {
			// If this throws, the page code keeps its default 0, so onPostExecute falls through to
			// the error dialog.
			jhandler.getJsonStatus(Result);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		cpd.closeDialog();
		// This runs on every completion, before any page-code check, so the callback always
		// receives the status code and message, even when no data follows.
		mFragmentCallback.onTaskDone(jhandler.getStatusCode(),
				jhandler.getStatusMsg());
		if (jhandler.getPageCode() == AppConstants.CODE_GET_STUDIOS) {
			ArrayList<HashMap<String, String>> data = DataHandler.getStudios(Result);
			mFragmentCallback.onGetResult(jhandler.getStatusCode(),
					jhandler.getStatusMsg(), data);
		}
		if (jhandler.getPageCode() == AppConstants.CODE_GET_PLACES) {
			mFragmentCallback.onGetPlaces(DataHandler.getPlaces(Result));
		}
		// Only page codes 200 (studios) and 100 (places) count as handled; any other value shows
		// the generic error, including the 0 left after a failed parse.
		if (jhandler.getPageCode() != AppConstants.CODE_GET_STUDIOS && jhandler.getPageCode() != AppConstants.CODE_GET_PLACES) {
			cpd.showError(fragmentActivity);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		cpd.showDialog(fragmentActivity, message);
	}

}
