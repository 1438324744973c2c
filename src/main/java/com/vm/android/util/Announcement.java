/*
 * createDialog is static and needs only an activity and a listener, while showNotification is
 * called on an instance. The notification first registers its channel, then posts a tap intent
 * wrapped in an immutable PendingIntent and cancels itself when tapped.
 */
package com.vm.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.vm.android.wallpaper.R;

/**
 * The announcement of the full edition: a dialog with an upgrade button, and a notification that
 * opens the full edition's store page.
 */
public final class Announcement {
	private static final String CHANNEL = "announcement";

	public static Dialog createDialog(Activity activity, View.OnClickListener upgradeListener) {
		Button upgrade = new Button(activity);
		upgrade.setText(R.string.upgrade);
		upgrade.setOnClickListener(upgradeListener);
		// The button is the dialog's custom view, so the dialog has no buttons of its own.
		return new AlertDialog.Builder(activity).setTitle(R.string.announcement_title)
				.setMessage(R.string.announcement_message).setView(upgrade).create();
	}

	public void showNotification(Context context) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The channel must exist before anything is posted to it; creating a channel with an
		// existing id does not add a second one.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL,
				context.getString(R.string.announcement_title), NotificationManager.IMPORTANCE_DEFAULT));
		Intent store = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.vm.android.harmony"));
		// The fixed id 1 means a later call replaces the earlier notification instead of adding
		// another.
		manager.notify(1, new Notification.Builder(context, CHANNEL)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.announcement_title))
				.setContentText(context.getString(R.string.announcement_message))
				.setContentIntent(PendingIntent.getActivity(context, 0, store,
						PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true).build());
	}
}
