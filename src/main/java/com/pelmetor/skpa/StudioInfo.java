/*
 * Shows one studio's details. The caller passes the whole result list plus a position, and each of
 * six TextViews gets the matching map value.
 */
package com.pelmetor.skpa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmetor.skpa.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class StudioInfo extends Activity {

	/**
	 * views and keys pair up by index, so both arrays must keep the same length and order. The
	 * loop walks views.length and reads keys[i] at each step.
	 */
	int[] views = { R.id.txt_studio, R.id.txt_owner, R.id.txt_address, R.id.txt_phone, R.id.txt_place, R.id.txt_url };
	String[] keys = { AppConstants.KEY_STUDIO, AppConstants.KEY_OWNER, AppConstants.KEY_ADDRESS,
			AppConstants.KEY_PHONE1, AppConstants.KEY_PLACE, AppConstants.KEY_URL };

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studio_info);

		ArrayList<HashMap<String, String>> data = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra(AppConstants.KEY_DATA);
		// The position defaults to 0 when it is absent. A missing data extra or an out-of-range
		// position throws here.
		HashMap<String, String> studio = data.get(getIntent().getIntExtra(AppConstants.KEY_POSITION, 0));
		for (int i = 0; i < views.length; i++) {
			((TextView) findViewById(views[i])).setText(studio.get(keys[i]));
		}
	}
}
