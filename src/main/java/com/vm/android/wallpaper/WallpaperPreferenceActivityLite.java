/*
 * Overrides the prerequisite check to set up the preferences at once and report success, and
 * routes the upgrade click through openUrl.
 */
package com.vm.android.wallpaper;

import android.view.View;

/**
 * Settings screen of the Lite edition: it has no licence check, so the preferences are set up at
 * once.
 */
public class WallpaperPreferenceActivityLite extends WallpaperPreferenceActivity {
	@Override
	protected boolean checkPrerequisites() {
		setupPreferences();
		return true;
	}

	// opens the full edition's store page
	public void onUpgradeClick(View pView) {
		openUrl("market://details?id=com.vm.android.harmony");
	}
}
