/*
 * Runs once scene population is requested. It opens the named private preferences and writes
 * defaults, then registers the service and applies every preference through a null key. If
 * resources should load, it starts a license check, and finally it signals the callback.
 */
package com.vm.android.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.vm.android.license.LicenseManager;

final class PostLoadTask implements Runnable {
	PostLoadTask(Gles2WallpaperService service,
			org.andengine.ui.d callback) {
		this.service = service;
		this.callback = callback;
	}

	final Gles2WallpaperService service;
	final org.andengine.ui.d callback;

	@Override
	public final void run() {
		SharedPreferences preferences = service.getSharedPreferences(
				service.getString(StringIds.PREFERENCES_NAME), Context.MODE_PRIVATE);
		
		service.initPreferences(preferences);
		
		preferences.registerOnSharedPreferenceChangeListener(service);
		service.onSharedPreferenceChanged(preferences, null);
		
		if (service.shouldLoadResources()) {
			
			service.licenseManager = new LicenseManager(service, "", service);
			service.licenseManager.checkLicense();
		}		

		
		
		callback.a();
	}
}
