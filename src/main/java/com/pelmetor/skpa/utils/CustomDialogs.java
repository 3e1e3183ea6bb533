/*
 * Holds one indeterminate progress dialog in pd and shows a long error snackbar on the activity's
 * content view. closeDialog needs an earlier showDialog on the same instance, since pd starts
 * null.
 */
package com.pelmetor.skpa.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.design.widget.Snackbar;

public class CustomDialogs {
	ProgressDialog pd;

	public void showDialog(Activity activity, String message) {
		pd = ProgressDialog.show(activity, null, message, true);
	}

	public void closeDialog() {
		pd.dismiss();
	}

	public void showError(Activity activity) {
		Snackbar.make(activity.findViewById(android.R.id.content), AppConstants.MESSAGE_ERROR,
				Snackbar.LENGTH_LONG).show();
	}
}
