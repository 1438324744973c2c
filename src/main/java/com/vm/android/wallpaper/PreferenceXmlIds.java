/*
 * Exposes the resource id of the preference screen's XML definition.
 */
package com.vm.android.wallpaper;

public final class PreferenceXmlIds {
	public static final int PREFERENCES_XML = R.xml.preferences;
}
