/*
 * Receives AsyncFragment results: the status on every completion, then studio maps or place names,
 * depending on the page code.
 */
package com.pelmetor.skpa.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

public interface FragmentCallback {
	public void onTaskDone(int error, String statusMsg);
	public void onGetResult(int error, String statusMsg, ArrayList<HashMap<String, String>> data);
	public void onGetPlaces(ArrayList<String> places);
}
