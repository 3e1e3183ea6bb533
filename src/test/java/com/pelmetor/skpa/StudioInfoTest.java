package com.pelmetor.skpa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmetor.skpa.adapters.StudioAdapter;
import com.pelmetor.skpa.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudioInfoTest {

	static HashMap<String, String> studio(String name) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (String key : new String[] { AppConstants.KEY_STUDIO, AppConstants.KEY_OWNER, AppConstants.KEY_ADDRESS,
				AppConstants.KEY_PHONE1, AppConstants.KEY_PLACE, AppConstants.KEY_URL }) {
			map.put(key, name + " " + key);
		}
		return map;
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void rowOpensThatStudiosDetails() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		data.add(studio("First"));
		data.add(studio("Second"));
		StudioAdapter adapter = new StudioAdapter(main, data);
		StudioAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(main), 0);
		adapter.onBindViewHolder(row, 1);
		assertEquals("Second studio", row.name.getText().toString());

		row.mView.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		StudioInfo info = Robolectric.buildActivity(StudioInfo.class, intent).setup().get();
		assertEquals("Second studio", text(info, R.id.txt_studio));
		assertEquals("Second owner", text(info, R.id.txt_owner));
		assertEquals("Second address", text(info, R.id.txt_address));
		assertEquals("Second phone1", text(info, R.id.txt_phone));
		assertEquals("Second place", text(info, R.id.txt_place));
		assertEquals("Second url", text(info, R.id.txt_url));
	}
}
