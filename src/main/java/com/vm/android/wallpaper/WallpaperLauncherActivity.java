/*
 * Shows a long toast naming this wallpaper and opens the system live wallpaper chooser. It then
 * finishes straight away, so only the chooser stays on screen.
 */
package com.vm.android.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class WallpaperLauncherActivity extends Activity
{	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//craft the response message
		String response = "Please choose " + getString(StringIds.WALLPAPER_NAME) + " from the list";
		Toast.makeText(this, response, Toast.LENGTH_LONG).show();

		startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));

		finish();
	}

}
