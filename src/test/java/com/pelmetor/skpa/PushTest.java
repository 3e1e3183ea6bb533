/*
 * Tests the push path end to end. A broadcast reaches PushReceiver, the tap intent of the posted
 * notification opens pushnotification, and that screen's WebView content comes from the stub
 * server started in setUp. A second test checks that screen's two buttons.
 */
package com.pelmetor.skpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Before
	public void setUp() throws Exception {
		// Running AsyncTask work synchronously on the calling thread lets a single looper idle
		// deliver the loaded result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		StubServer.start();
	}

	static pushnotification open(Intent intent) {
		pushnotification news = Robolectric.buildActivity(pushnotification.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return news;
	}

	@Test
	public void pushPostsNotificationThatOpensTheNews() {
		Application app = RuntimeEnvironment.getApplication();
		// Only receivers registered for this action and category get the broadcast. If none posts
		// a notification, get(0) below fails.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.pelmetor.skpa")
				.putExtra("message", "News has come"));
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("News has come", shadowOf(notification).getContentText());

		// getSavedIntent recovers the Intent wrapped in the PendingIntent, which is then used in
		// place of a real tap.
		Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
		pushnotification news = open(tapped);
		String loaded = shadowOf((WebView) news.findViewById(R.id.webView1)).getLastLoadData().data;
		assertTrue(loaded, loaded.contains("<p>Sample news: the association's directory is open.</p>"));
	}

	@Test
	public void readMoreOpensSplashAndExitCloses() {
		// The screen is opened directly here, without a push first, since only its buttons are
		// checked.
		pushnotification news = open(null);
		news.findViewById(R.id.btn_readmore).performClick();
		assertEquals(Splash.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
		news.findViewById(R.id.btn_exit).performClick();
		assertTrue(news.isFinishing());
	}
}
