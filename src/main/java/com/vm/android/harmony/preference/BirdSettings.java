/*
 * Reuses the three-field parsing of WallpaperSettings2 with a default middle value of 1, which is
 * read back as the bird count.
 */
package com.vm.android.harmony.preference;

import com.vm.android.settings.WallpaperSettings2;

/**
 * Birds on or off, how many fly and how fast, stored as "enabled,count,speed". A null or
 * unreadable string gives the defaults: on, one bird, speed 50.
 */
public class BirdSettings extends WallpaperSettings2 {
	public BirdSettings() {
		this(null);
	}

	public BirdSettings(String settings) {
		super(settings, 1);
	}

	public int getCount() {
		return getValue();
	}
}
