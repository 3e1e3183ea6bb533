/*
 * All the work happens inside onReceive. It makes sure the channel exists, builds an
 * auto-cancelling notification titled with the app name, and posts it under a fixed id.
 */
package com.pelmetor.skpa;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

// A push message brings news: the notification shows its message, and a tap opens pushnotification
public class PushReceiver extends BroadcastReceiver {

	static final String CHANNEL = "news";

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels exist only from Android 8 onward. Creating the channel again with
		// the same values on later pushes changes nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "News", NotificationManager.IMPORTANCE_DEFAULT));
		}
		// Request code 0 with no flags makes every push reuse the same PendingIntent, and its
		// intent carries no extras.
		PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, pushnotification.class), 0);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(pi)
				.setAutoCancel(true);
		// The fixed id 1 makes a newer push replace the earlier notification rather than stack
		// beside it.
		nm.notify(1, builder.build());
	}
}
