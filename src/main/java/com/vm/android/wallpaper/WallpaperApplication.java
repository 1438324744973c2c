/*
 * Keeps the running application in a static field; getInstance() returns null until onCreate has
 * run.
 */
package com.vm.android.wallpaper;

import android.app.Application;

/**
 * The application. getInstance() returns the running one, from which the preference keys are read.
 */
public class WallpaperApplication extends Application {
	private static WallpaperApplication instance;

	public static WallpaperApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
