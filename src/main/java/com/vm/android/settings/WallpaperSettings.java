/*
 * Reads an on/off flag from the leading field of a string and writes it back as a bare boolean.
 */
package com.vm.android.settings;

/**
 * An on/off setting, stored as "true" or "false". It also reads the first field of a
 * WallpaperSettings2 string. A null or unreadable string gives the default: on.
 */
public class WallpaperSettings {
	private boolean enabled = true;

	public WallpaperSettings() {
	}

	public WallpaperSettings(boolean enabled) {
		this.enabled = enabled;
	}

	public WallpaperSettings(String value) {
		if (value != null) {
			// The limit of 2 splits only at the first comma; an empty string gives one empty field
			// and keeps the default.
			String flag = value.split(",", 2)[0];
			// Only exact lowercase true or false are accepted, so TRUE also leaves the default on.
			if ("true".equals(flag) || "false".equals(flag)) {
				enabled = Boolean.parseBoolean(flag);
			}
		}
	}

	public static boolean isEnabled(String value) {
		return new WallpaperSettings(value).isEnabled();
	}

	// the scene follows the home screen offset
	public static String getDefaultCenterImage() {
		return new WallpaperSettings(true).toString();
	}

	// resources are kept while the wallpaper is hidden
	public static String getDefaultReleaseResources() {
		return new WallpaperSettings(true).toString();
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String toString() {
		return String.valueOf(enabled);
	}
}
