/*
 * Handles the upgrade broadcast and the reminder alarms it sets; both lead to
 * showUpgradeAnnouncement. While shouldShowAnnouncement holds, that method clears the settings
 * screen's general dialog flag, posts a notification and schedules reminders for two fixed times
 * that are still ahead. A reminder comes back to this receiver with action "remind", so the same
 * path repeats.
 */
package com.vm.android.harmony;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.vm.android.util.Announcement;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class OnUpgradeReceiver extends BroadcastReceiver {

	/**
	 * RTC alarms use wall-clock time and do not wake the device.
	 */
	private static void scheduleAlarm(long millis, Context context) {
		Intent intent = new Intent(context, OnUpgradeReceiver.class);
		intent.setAction("remind");
		// One request code per reminder time, so the second alarm does not replace the first.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) (millis / 60000),
				intent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(
				Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, millis, pendingIntent);
	}
	
	public static void showUpgradeAnnouncement(Context context) {
		if (shouldShowAnnouncement(context)) {
			SharedPreferences prefs = context.getSharedPreferences(
					PreferenceKeys.preferencesName, Context.MODE_PRIVATE);
			// Clearing this flag lets HarmonySettingsActivityLite show the dialog again on its
			// next resume.
			prefs.edit()
			.putBoolean("announce_dialog_shown", false).commit();

			new Announcement().showNotification(context);
			Calendar saturday = Calendar.getInstance();
			Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			now.set(2013, Calendar.FEBRUARY, 9, 13, 0, 0);
			// now is built in GMT while saturday holds the current instant. Calendar.after
			// compares instants, so this only checks that each fixed time is still in the future.
			if (now.after(saturday)) {
				scheduleAlarm(now.getTimeInMillis(), context);
			}
			now.set(2013, Calendar.FEBRUARY, 10, 13, 0, 0);
			if (now.after(saturday)) {
				scheduleAlarm(now.getTimeInMillis(), context);
			}
		}
	}

	/**
	 * True while the full version is not installed and the announcement
	 * period has not ended.
	 */
	public static boolean shouldShowAnnouncement(Context context) {
		// Finding the package com.vm.android.harmony among the installed applications ends the
		// check before the deadline is read.
		List<ApplicationInfo> list = context.getPackageManager().
				getInstalledApplications(PackageManager.GET_META_DATA);
		
		for (ApplicationInfo i : list) {
			if ("com.vm.android.harmony".equals(i.packageName)) {
				return false;
			}
		}

		// The deadline is set in the device's local time zone, unlike the GMT reminder times.
		Calendar deadline = Calendar.getInstance();
		deadline.set(2013, Calendar.FEBRUARY, 11, 0, 0, 0);
		return System.currentTimeMillis() < deadline.getTimeInMillis();
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String event;
		// Reminder alarms are recognised by the action set in scheduleAlarm.
		if ("remind".equals(intent.getAction())) {
			event = "remind";
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED) || 
			!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
			event = "application has been upgraded";
		} else {
			return;
		}
		Log.i("Harmony", event);
		showUpgradeAnnouncement(context);
	}

}
