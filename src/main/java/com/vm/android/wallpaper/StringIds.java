/*
 * Resource ids of the preference file name, the center-image and release-resources keys, and the
 * wallpaper name.
 */
package com.vm.android.wallpaper;

/**
 * holds string ids
 */
public final class StringIds {
	public static final int PREFERENCES_NAME = R.string.preferences_name;
	public static final int PREF_KEY_CENTER_IMAGE = R.string.pref_key_center_image;
	public static final int PREF_KEY_RELEASE_RESOURCES = R.string.pref_key_release_resources;
	public static final int WALLPAPER_NAME = R.string.wallpaper_name;
}
