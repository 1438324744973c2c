package com.vm.android.wallpaper;

/**
 * 
 * holds all view id for layouts
 */
public final class LayoutIds {
	/**
	 * Layout resource ids. LAYOUT_ABOUT is the content view set by WallpaperPreferenceActivity.
	 */
	public static final int LAYOUT_MAIN = R.layout.main;
	public static final int LAYOUT_ABOUT = R.layout.about;
}
