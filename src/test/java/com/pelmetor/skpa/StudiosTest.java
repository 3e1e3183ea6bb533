package com.pelmetor.skpa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.pelmetor.skpa.utils.AppConstants;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class StudiosTest {

	@Before
	public void runTasksInPlace() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static Studios open(int code) {
		AppConstants.PARAM_CODE = code;
		Studios studios = Robolectric.buildActivity(Studios.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return studios;
	}

	@Test
	public void failedRequestClosesTheDialog() throws Exception {
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		AppConstants.PARAM_PLACE = AppConstants.PARAM_TYPE = AppConstants.PARAM_OCCASSION = "x";
		Studios studios = open(AppConstants.CODE_GET_STUDIOS);
		assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
		assertNull(((RecyclerView) studios.findViewById(R.id.id_recycleview)).getAdapter());
	}
}
