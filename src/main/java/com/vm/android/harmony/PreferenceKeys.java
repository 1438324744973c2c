/*
 * Holds the preference file name and the nine setting keys as constants read from string resources
 * through WallpaperApplication.getInstance() when the interface is first initialized. The
 * application instance must therefore exist before any class touches these fields. HarmonyScene
 * implements it, and the services and the receiver read the keys through it.
 */
package com.vm.android.harmony;

import com.vm.android.wallpaper.WallpaperApplication;

public interface PreferenceKeys {

	String preferencesName = WallpaperApplication.getInstance().getString(StringIds.preferencesName);
	String colorKey = WallpaperApplication.getInstance().getString(StringIds.colorKey);
	String birdKey = WallpaperApplication.getInstance().getString(StringIds.birdKey);
	String speedKey = WallpaperApplication.getInstance().getString(StringIds.speedKey);
	String lightKey = WallpaperApplication.getInstance().getString(StringIds.lightKey);
	String widthKey = WallpaperApplication.getInstance().getString(StringIds.widthKey);
	String offsetKey = WallpaperApplication.getInstance().getString(StringIds.offsetKey);
	String rotationKey = WallpaperApplication.getInstance().getString(StringIds.rotationKey);
	String sizeKey = WallpaperApplication.getInstance().getString(StringIds.sizeKey);
	String modeKey = WallpaperApplication.getInstance().getString(StringIds.modeKey);

}
