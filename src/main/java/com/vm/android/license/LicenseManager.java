/*
 * Keeps one licence result in a static flag: checkLicense stores the server's answer, and static
 * helpers show and build the licence dialog under one dialog id.
 */
package com.vm.android.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.vm.android.wallpaper.R;

import licensing.LicenseServer;

/**
 * Asks the licence server whether this package is licensed. Until a check passes, isLicensed() is
 * false and the settings screen shows the licence dialog instead of the preferences.
 */
public final class LicenseManager {
	private static final int LICENSE_DIALOG_ID = 1;
	/**
	 * Because this is static, the last result from any instance is what every caller sees.
	 */
	private static boolean licensed = false;

	private final Context context;
	private final String publicKey;
	private LicenseServer server = new LicenseServer();

	public LicenseManager(Context context, String publicKey, LicenseListener listener) {
		this.context = context;
		this.publicKey = publicKey;
	}

	public void checkLicense() {
		// After destroy() the server is null, so a check leaves the stored result as it was.
		if (server != null) {
			licensed = server.allows(context.getPackageName(), publicKey);
		}
	}

	public void destroy() {
		server = null;
	}

	public static boolean isLicensed() {
		return licensed;
	}

	public static void showLicenseDialog(Activity activity) {
		activity.showDialog(LICENSE_DIALOG_ID);
	}

	public static boolean isLicenseDialog(int id) {
		return id == LICENSE_DIALOG_ID;
	}

	public static Dialog createLicenseDialog(final Activity activity) {
		// The dialog cannot be cancelled, so its button, which finishes the activity, is the only
		// way out.
		return new AlertDialog.Builder(activity).setTitle(R.string.license_title)
				.setMessage(R.string.license_message).setCancelable(false)
				.setPositiveButton(R.string.close, (dialog, which) -> activity.finish()).create();
	}
}
