/*
 * Loads the wallpaper's textures through the inherited asset loader: one atlas described by
 * textures1.xml, single regions picked from it by index, and tiled textures cut from it.
 * loadTextures must run before any getter, because every region getter and the flock texture read
 * the atlas field, which stays null until then. The flock bird texture is built on its first
 * request and the same object is returned afterwards.
 */
package com.vm.android.harmony;

import com.vm.android.wallpaper.AssetTextureLoader;

public final class WallpaperTextures extends AssetTextureLoader {

    public WallpaperTextures(HarmonyWallpaperService service) {
        super(service);
    }

    /**
     * Loads a texture from a single named file rather than from the atlas.
     */
    public final org.andengine.opengl.c.d.d loadBackgroundTexture(String fileName) {
        return super.loadTexture(fileName);
    }

    public final void loadTextures() {
        atlas = loadTiledAsset("textures1.xml");
        birdSpriteTexture = createTiledTexture(atlas, 1, 15);
        dogTexture = createTiledTexture(atlas, 5, 16);
    }

    /**
     * Each getTextureN returns the atlas region at index N, so the atlas must already be loaded.
     */
    public final org.andengine.opengl.c.d.d getTexture10() {
        return atlas.a(10);
    }

    public final org.andengine.opengl.c.d.d getTexture11() {
        return atlas.a(11);
    }

    public final org.andengine.opengl.c.d.d getTexture12() {
        return atlas.a(12);
    }

    public final org.andengine.opengl.c.d.d getTexture13() {
        return atlas.a(13);
    }

    public final org.andengine.opengl.c.d.d getTexture14() {
        return atlas.a(14);
    }

    public final org.andengine.opengl.c.d.d getTexture15() {
        return atlas.a(15);
    }

    public final org.andengine.opengl.c.d.d getTexture16() {
        return atlas.a(16);
    }

    public final org.andengine.opengl.c.d.d getTexture17() {
        return atlas.a(17);
    }

    public final org.andengine.opengl.c.d.d getTexture3() {
        return atlas.a(3);
    }

    public final org.andengine.opengl.c.d.d getTexture4() {
        return atlas.a(4);
    }

    public final org.andengine.opengl.c.d.d getTexture9() {
        return atlas.a(9);
    }

    public final org.andengine.opengl.c.d.d getTexture0() {
        return atlas.a(0);
    }

    public final org.andengine.opengl.c.d.e getFlockBirdTexture() {
        if (flockBirdTexture == null)
            flockBirdTexture = createTiledTexture(atlas, 2, 2);
        return flockBirdTexture;
    }

    public final org.andengine.opengl.c.d.e getDogTexture() {
        return dogTexture;
    }

    /**
     * Set by loadTextures; region getters and the lazy flock texture all read it.
     */
    private org.andengine.extension.a.a.a.a.a.i atlas;
    private org.andengine.opengl.c.d.e birdSpriteTexture;
    private org.andengine.opengl.c.d.e dogTexture;
    private org.andengine.opengl.c.d.e flockBirdTexture;

    public final org.andengine.opengl.c.d.e getBirdSpriteTexture() {
        return birdSpriteTexture;
    }
}
