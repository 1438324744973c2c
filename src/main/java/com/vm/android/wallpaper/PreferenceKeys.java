/*
 * Key strings are read from application resources at class initialization, so the application
 * instance must already exist.
 */
package com.vm.android.wallpaper;

/**
 * holds preference keys
 * 
 */
public final class PreferenceKeys {
	public static final String KEY_CENTER_IMAGE = WallpaperApplication.getInstance().getString(StringIds.PREF_KEY_CENTER_IMAGE);
	public static final String KEY_RELEASE_RESOURCES = WallpaperApplication.getInstance().getString(StringIds.PREF_KEY_RELEASE_RESOURCES);
}
