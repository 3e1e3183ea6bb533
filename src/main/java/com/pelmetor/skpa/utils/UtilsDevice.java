/*
 * Reads the screen width and height in pixels from the activity's current display metrics.
 */
package com.pelmetor.skpa.utils;

import android.app.Activity;

public class UtilsDevice {

	public static int getScreenWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
