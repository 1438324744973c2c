/*
 * RatingDialogs calls getPreferences afresh for every read and every edit.
 */
package com.vm.android.rating;

import android.content.SharedPreferences;

/**
 * Gives the preferences in which the rating prompt keeps its counts.
 */
public interface PreferenceProvider {
	SharedPreferences getPreferences();
}
