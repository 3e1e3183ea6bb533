/*
 * Static parsers that turn a raw JSON response into the values the async handlers pass on. Each
 * one reads the object under the data key and walks one array inside it. On a parse failure
 * getPlaces and getStudios return null rather than a partial list. getPush returns whatever it had
 * read before the failure.
 */
package com.pelmetor.skpa.handlers;

import com.pelmetor.skpa.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataHandler {

	/**
	 * Expects {"data":{"places":[{"name":...},...]}} and returns the names in array order; an
	 * empty array gives an empty list.
	 */
	public static ArrayList<String> getPlaces(String result) {
		ArrayList<String> places = new ArrayList<String>();
		JSONObject jo;
		try {
			jo = new JSONObject(result);
			JSONObject jdata = jo.getJSONObject(AppConstants.KEY_DATA);
			JSONArray ja = jdata.getJSONArray("places");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jplace = ja.getJSONObject(i);
				String place = jplace.getString("name");
				places.add(place);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			places = null;
		}
		return places;
	}

	public static ArrayList<HashMap<String, String>> getStudios(
			String result) {
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		JSONObject jo;
		try {
			jo = new JSONObject(result);
			JSONObject jdata = jo.getJSONObject(AppConstants.KEY_DATA);
			JSONArray ja = jdata.getJSONArray("studios");
			// Every studio must carry all six keys; one missing string throws, and the catch then
			// discards the whole list.
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jstudio = ja.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(AppConstants.KEY_STUDIO,
						jstudio.getString(AppConstants.KEY_STUDIO));
				map.put(AppConstants.KEY_OWNER,
						jstudio.getString(AppConstants.KEY_OWNER));
				map.put(AppConstants.KEY_ADDRESS,
						jstudio.getString(AppConstants.KEY_ADDRESS));
				map.put(AppConstants.KEY_PHONE1,
						jstudio.getString(AppConstants.KEY_PHONE1));
				map.put(AppConstants.KEY_PLACE,
						jstudio.getString(AppConstants.KEY_PLACE));
				map.put(AppConstants.KEY_URL,
						jstudio.getString(AppConstants.KEY_URL));
				data.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}

	public static String getPush(String result) {
		String data = null;
		JSONObject jo;
		try {
			jo = new JSONObject(result);
			JSONObject jdata = jo.getJSONObject("data");
			JSONArray ja = jdata.getJSONArray("news");
			// Each pass overwrites data, so with three news items only the third desc is returned;
			// an empty array leaves null.
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jnews = ja.getJSONObject(i);
				data = jnews.getString("desc");
			}
		} catch (Exception e) {
		}
		return data;

	}

}
