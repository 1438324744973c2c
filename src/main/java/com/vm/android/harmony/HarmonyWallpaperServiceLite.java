/*
 * Forces fixed settings onto the scene right after the base defaults are written: birds, flying
 * sprite and particles off, hills at value 200, and clouds hidden. It ignores preference changes,
 * returns false from shouldLoadResources and true from isFullscreen, and uses 0.1 as the default
 * offset.
 */
package com.vm.android.harmony;

import android.content.SharedPreferences;

import com.vm.android.harmony.preference.BirdSettings;
import com.vm.android.settings.WallpaperSettings;
import com.vm.android.settings.WallpaperSettings2;

public class HarmonyWallpaperServiceLite extends HarmonyWallpaperService {

    @Override
    protected final void initPreferences(SharedPreferences prefs) {
        super.initPreferences(prefs);
        // The cast holds because getWallpaperScene returns the HarmonyScene built in the base
        // constructor.
        HarmonyScene scene = (HarmonyScene) getWallpaperScene();
        BirdSettings birdSettings = new BirdSettings();
        birdSettings.setEnabled(false);
        scene.setBirdSettings(birdSettings);
        
        WallpaperSettings2 hillSettings = new WallpaperSettings2();
        hillSettings.setValue(200);
        scene.setHillSettings(hillSettings);
        scene.hideClouds();
        
        WallpaperSettings2 flySettings = new WallpaperSettings2();
        flySettings.setEnabled(false);
        scene.setFlySettings(flySettings);
        
        scene.setParticleSettings(new WallpaperSettings(false));
    }

    @Override
    protected final boolean shouldLoadResources() {
        return false;
    }

    @Override
    protected final boolean isFullscreen() {
        return true;
    }

    @Override
    protected final float getDefaultOffset() {
        return 0.1F;
    }

    /**
     * Left empty and without the base call, so stored preferences never reach the scene and the
     * values forced in initPreferences stay in place.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
    }

}
