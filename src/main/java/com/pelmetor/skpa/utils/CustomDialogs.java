package com.pelmetor.skpa.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class CustomDialogs {
	ProgressDialog pd;

	public void showDialog(Activity activity, String message) {
		pd = ProgressDialog.show(activity, null, message, true);
	}

	public void closeDialog() {
		pd.dismiss();
	}
}
