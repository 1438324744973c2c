/*
 * Runs the wallpaper. It builds one WallpaperTextures and one HarmonyScene, loads the textures
 * when asked, and hands the scene to the base service. initPreferences writes a default string for
 * every absent key. onSharedPreferenceChanged parses each changed key's string into a settings
 * object and passes it to that key's scene setter; a null key refreshes all nine.
 */
package com.vm.android.harmony;

import android.content.SharedPreferences;

import com.vm.android.harmony.preference.BirdSettings;
import com.vm.android.settings.ModeSettings;
import com.vm.android.settings.WallpaperSettings;
import com.vm.android.settings.WallpaperSettings2;
import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.android.wallpaper.WallpaperEntityScene;

public class HarmonyWallpaperService extends Gles2WallpaperService {

    private WallpaperTextures textures;
    private HarmonyScene scene;

    /**
     * Textures and scene are built together. The scene reaches the textures through getTextures()
     * when onSceneCreated runs.
     */
    public HarmonyWallpaperService() {
        this.textures = new WallpaperTextures(this);
        this.scene = new HarmonyScene(this);
    }

    @Override
    protected final void loadResources() {
        // Loads textures only; the scene builds its sprites from them later in onSceneCreated.
        textures.loadTextures();
    }
    
    @Override
    protected final void setSurfaceSize(final int width, final int height) {
        super.setSurfaceSize(width, height);
        scene.onTouch(toSceneX(width), toSceneY(height));
    }

    /**
     * Only missing keys are written, so stored choices survive, and each key commits on its own.
     * Defaults are the no-argument toString forms of the settings classes, except speedKey, whose
     * default value is 200, and modeKey, which uses mode 0.
     */
    @Override
    protected void initPreferences(SharedPreferences prefs) {
        super.initPreferences(prefs);
        if (!prefs.contains(PreferenceKeys.colorKey)) {
            prefs.edit()
                    .putString(PreferenceKeys.colorKey,
                            new WallpaperSettings2().toString()).commit();
        }
        if (!prefs.contains(PreferenceKeys.birdKey)) {
            prefs.edit()
                    .putString(PreferenceKeys.birdKey,
                            new BirdSettings().toString()).commit();
        }
        if (!prefs.contains(PreferenceKeys.speedKey)) {
            WallpaperSettings2 s = new WallpaperSettings2();
            s.setValue(200);
            prefs.edit().putString(PreferenceKeys.speedKey, s.toString())
                    .commit();
        }
        if (!prefs.contains(PreferenceKeys.lightKey)) {
            prefs.edit()
                    .putString(PreferenceKeys.lightKey,
                            new WallpaperSettings2().toString()).commit();
        }
        if (!prefs.contains(PreferenceKeys.widthKey)) {
            prefs.edit()
                    .putString(PreferenceKeys.widthKey,
                            new WallpaperSettings2().toString()).commit();
        }
        if (!prefs.contains(PreferenceKeys.offsetKey)) {
            prefs.edit()
                    .putString(PreferenceKeys.offsetKey,
                            new WallpaperSettings2().toString()).commit();
        }
        if (!prefs.contains(PreferenceKeys.rotationKey)) {
            prefs.edit()
                    .putString(PreferenceKeys.rotationKey,
                            new WallpaperSettings2().toString()).commit();
        }
        if (!prefs.contains(PreferenceKeys.sizeKey)) {
            prefs.edit()
                    .putString(PreferenceKeys.sizeKey,
                            new WallpaperSettings2().toString()).commit();
        }
        if (!prefs.contains(PreferenceKeys.modeKey)) {
            prefs.edit()
                    .putString(PreferenceKeys.modeKey,
                            new ModeSettings((byte) 0).toString()).commit();
        }
    }

    @Override
    protected final WallpaperEntityScene getWallpaperScene() {
        return scene;
    }

    public final WallpaperTextures getTextures() {
        return textures;
    }

    /**
     * Keys map to setters by this code, not by their names: colorKey to background, birdKey to
     * birds, speedKey to hills, lightKey to the dog, widthKey to speed, offsetKey to the kite,
     * rotationKey to particles, sizeKey to the flying sprite and modeKey to the flock. A null key
     * runs every branch.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        if (key == null || PreferenceKeys.colorKey.equals(key)) {
            scene.setBackgroundSettings(new WallpaperSettings2(sharedPreferences
                    .getString(PreferenceKeys.colorKey, null)));
        }
        if (key == null || PreferenceKeys.birdKey.equals(key)) {
            scene.setBirdSettings(new BirdSettings(sharedPreferences
                    .getString(PreferenceKeys.birdKey, null)));
        }
        if (key == null || PreferenceKeys.speedKey.equals(key)) {
            scene.setHillSettings(new WallpaperSettings2(sharedPreferences
                    .getString(PreferenceKeys.speedKey, null)));
        }
        if (key == null || PreferenceKeys.lightKey.equals(key)) {
            scene.setDogSettings(new WallpaperSettings2(sharedPreferences
                    .getString(PreferenceKeys.lightKey, null)));
        }
        if (key == null || PreferenceKeys.widthKey.equals(key)) {
            scene.setSpeedSettings(new WallpaperSettings2(sharedPreferences.getString(
                    PreferenceKeys.widthKey, null)));
        }
        if (key == null || PreferenceKeys.offsetKey.equals(key)) {
            scene.setKiteSettings(new WallpaperSettings2(sharedPreferences.getString(
                    PreferenceKeys.offsetKey, null)));
        }
        if (key == null || PreferenceKeys.rotationKey.equals(key)) {
            scene.setParticleSettings(new WallpaperSettings(sharedPreferences.getString(
                    PreferenceKeys.rotationKey, null)));
        }
        if (key == null || PreferenceKeys.sizeKey.equals(key)) {
            scene.setFlySettings(new WallpaperSettings2(sharedPreferences.getString(
                    PreferenceKeys.sizeKey, null)));
        }
        if (key == null || PreferenceKeys.modeKey.equals(key)) {
            scene.setFlockSettings(new ModeSettings(sharedPreferences.getString(
                    PreferenceKeys.modeKey, null)));
        }
    }

}
