/*
 * Counts launches in the provider's preferences and shows the dialog once the count reaches the
 * limit. Rate and Never set a done flag that stops all later counting, while Later resets the
 * count. Both the Rate button and rate() open the store page through openStore.
 */
package com.vm.android.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.vm.android.wallpaper.R;

/**
 * The rating prompt: after LAUNCHES_BEFORE_PROMPT launches of the settings screen it asks for a
 * rating, unless the app was rated or the prompt refused. "Later" starts the count again.
 */
public final class RatingDialogs {
	private static final int RATING_DIALOG_ID = 2;
	private static final int LAUNCHES_BEFORE_PROMPT = 5;
	private static final String KEY_LAUNCHES = "rating_launches";
	private static final String KEY_DONE = "rating_done";

	private RatingDialogs() {
	}

	public static void showIfNeeded(Activity activity, PreferenceProvider provider) {
		// Once the done flag is set, nothing is counted or shown again.
		if (provider.getPreferences().getBoolean(KEY_DONE, false)) {
			return;
		}
		int launches = provider.getPreferences().getInt(KEY_LAUNCHES, 0) + 1;
		// The count is stored before the check, so every call advances it. On fresh preferences,
		// calls one to four store 1 to 4, and the fifth stores 5 and shows the dialog.
		provider.getPreferences().edit().putInt(KEY_LAUNCHES, launches).commit();
		// Because the test is >=, a dialog closed without pressing a button shows again on each
		// later launch, since the count keeps rising.
		if (launches >= LAUNCHES_BEFORE_PROMPT) {
			activity.showDialog(RATING_DIALOG_ID);
		}
	}

	public static boolean isRatingDialog(int id) {
		return id == RATING_DIALOG_ID;
	}

	public static Dialog createRatingDialog(final Activity activity, final String packageName,
			final PreferenceProvider provider) {
		return new AlertDialog.Builder(activity).setTitle(R.string.rating_title)
				.setMessage(R.string.rating_message)
				.setPositiveButton(R.string.rating_rate, (dialog, which) -> {
					provider.getPreferences().edit().putBoolean(KEY_DONE, true).commit();
					openStore(activity, packageName);
				})
				.setNeutralButton(R.string.rating_later, (dialog, which) ->
						provider.getPreferences().edit().putInt(KEY_LAUNCHES, 0).commit())
				.setNegativeButton(R.string.rating_never, (dialog, which) ->
						provider.getPreferences().edit().putBoolean(KEY_DONE, true).commit())
				.create();
	}

	// opens the store page of this app
	public static void rate(Activity activity) {
		openStore(activity, activity.getPackageName());
	}

	private static void openStore(Activity activity, String packageName) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			// A device without a store app logs a warning instead of crashing.
			Log.w("RatingDialogs", "Error opening the store page", e);
		}
	}
}
