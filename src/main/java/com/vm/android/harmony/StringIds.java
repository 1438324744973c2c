/*
 * Gathers the resource ids of the preferences file name and of the nine setting keys in one place;
 * callers turn an id into its text with getString, as the tests do for preferencesName.
 */
package com.vm.android.harmony;

import com.vm.android.wallpaper.R;

/**
 * holds string ids of the preference name and keys
 */
public final class StringIds {
	public static final int preferencesName = R.string.preferences_name;
	public static final int colorKey = R.string.color_key;
	public static final int birdKey = R.string.bird_key;
	public static final int speedKey = R.string.speed_key;
	public static final int lightKey = R.string.light_key;
	public static final int widthKey = R.string.width_key;
	public static final int offsetKey = R.string.offset_key;
	public static final int rotationKey = R.string.rotation_key;
	public static final int sizeKey = R.string.size_key;
	public static final int modeKey = R.string.mode_key;
}
