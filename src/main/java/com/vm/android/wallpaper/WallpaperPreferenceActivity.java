/*
 * Settings screen for the wallpaper, filled in only when a license is held. onCreate points the
 * preference manager at the shared named file. checkPrerequisites then either shows the license
 * dialog or loads the layout and preference XML, and a licensed start may go on to show a rating
 * prompt. Click handlers open web pages through openUrl or start the rating flow.
 */
package com.vm.android.wallpaper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.View;

import com.vm.android.license.LicenseManager;
import com.vm.android.rating.PreferenceProvider;
import com.vm.android.rating.RatingDialogs;

public class WallpaperPreferenceActivity extends PreferenceActivity implements PreferenceProvider {
	/**
	 * Returns false without a license, which keeps the preference screen empty and makes onCreate
	 * skip the rating prompt.
	 */
	protected boolean checkPrerequisites() {
		// Check if we've been licensed
		if (!LicenseManager.isLicensed()) {
			// we have not been authorised to use this app
			LicenseManager.showLicenseDialog(this);
			return false;
		} else {
			// yay! we've got the license
			setupPreferences();
			return true;
		}
	}
	
	protected final void setupPreferences() {
		// setup content
		setContentView(LayoutIds.LAYOUT_ABOUT);

		addPreferencesFromResource(PreferenceXmlIds.PREFERENCES_XML);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		// The name must be set before checkPrerequisites, so the preferences added from XML bind
		// to the same private file that getPreferences and PostLoadTask read.
		getPreferenceManager().setSharedPreferencesName(
				getString(StringIds.PREFERENCES_NAME));

		if (checkPrerequisites()) {
			// shall we show some info about us as well?
			RatingDialogs.showIfNeeded(this, this);
		}
	}

	@Override
	protected Dialog onCreateDialog(int pID) {
		// Builds the license or rating dialog for ids those helpers recognise; any other id yields
		// null.
		if (LicenseManager.isLicenseDialog(pID))
			return LicenseManager.createLicenseDialog(this);
		else if (RatingDialogs.isRatingDialog(pID))
			return RatingDialogs.createRatingDialog(this, getPackageName(), this);
		else
			return null;
	}

	// Facebook
	public void onFacebookLinkClick(View pView) {
		openUrl("https://www.facebook.com/ExampleStudio");
	}

	// Website
	public void onSiteLinkClick(View pView) {
		openUrl("http://studio.example");
	}

	// Twitter
	public void onTwitterLinkClick(View pView) {
		openUrl("https://twitter.com/ExampleStudio");
	}
	
	// VK link
	public void onVkLinkClick(View pView) {
		openUrl("http://vk.com/examplestudiogames");
	}
	
	// Google Plus Community link
	public void onGooglePlusLinkClick(View pView) {
		openUrl("https://plus.google.com/u/0/communities/000000000000000000000");
	}
	
	//Youtube
	public void onYoutubeLinkClick(View pView) {
		openUrl("http://www.youtube.com/user/ExampleStudioApps");
	}

	// like button
	public void onLikeClick(View pView) {
		RatingDialogs.rate(this);
	}

	// opens a url
	protected void openUrl(String pUrl) {
		final Uri uri = Uri.parse(pUrl);
		final Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
		// When no app can handle the view intent, ActivityNotFoundException is logged instead of
		// ending the activity.
		try {
			startActivity(mIntent);
		} catch (final ActivityNotFoundException e) {
			Log.w("PreferenceActivity", "Error opening web page", e);
		}
	}

	/**
	 * Gives the rating helpers the same named private preferences file that onCreate selects.
	 */
	@Override
	public final SharedPreferences getPreferences() {
		return getSharedPreferences(getString(StringIds.PREFERENCES_NAME), Context.MODE_PRIVATE);
	}
}
