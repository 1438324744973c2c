/*
 * On every resume, while shouldShowAnnouncement holds, decides whether to show the announcement
 * dialog once. Two fixed days each have their own preference flag, and on those days a flag that
 * is already set blocks the dialog. Otherwise the general announce_dialog_shown flag, which
 * OnUpgradeReceiver clears, allows one showing. Each flag is committed before the dialog is shown.
 */
package com.vm.android.harmony;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.vm.android.util.Announcement;
import com.vm.android.wallpaper.WallpaperPreferenceActivityLite;

import java.util.Calendar;

public class HarmonySettingsActivityLite extends
		WallpaperPreferenceActivityLite {

	@Override
	protected void onResume() {
		super.onResume();
		if (OnUpgradeReceiver.shouldShowAnnouncement(this)) {
			SharedPreferences prefs = getPreferences();
			Calendar calendar = Calendar.getInstance();
			boolean shouldShown = false;
			boolean shown = false;
			// On 9 and 10 February 2013 the dialog is shown once per day,
			// otherwise once after each upgrade.
			if (calendar.get(Calendar.YEAR) == 2013
					&& calendar.get(Calendar.MONTH) == Calendar.FEBRUARY) {
				if (calendar.get(Calendar.DAY_OF_MONTH) == 9) {
					if (prefs.getBoolean("flag_announce_dialog_shown_saturday",
							false)) {
						shown = true;
					} else {
						prefs.edit()
								.putBoolean("flag_announce_dialog_shown_saturday",
										true).commit();
						shouldShown = true;
					}
				} else if (calendar.get(Calendar.DAY_OF_MONTH) == 10) {
					if (prefs.getBoolean("flag_announce_dialog_shown_sunday",
							false)) {
						shown = true;
					} else {
						prefs.edit()
								.putBoolean("flag_announce_dialog_shown_sunday",
										true).commit();
						shouldShown = true;
					}
				}
			}
			// shown stops a day already answered by its day flag from falling through to the
			// general flag.
			if (!shown && !shouldShown
					&& !prefs.getBoolean("announce_dialog_shown", false)) {
				prefs.edit().putBoolean("announce_dialog_shown", true).commit();
				shouldShown = true;
			}
			if (shouldShown) {
				Dialog dialog = Announcement.createDialog(
						this, new UpgradeClickListener(this));
				dialog.show();
			}
		}
	}

}
