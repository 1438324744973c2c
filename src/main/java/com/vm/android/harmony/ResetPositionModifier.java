/*
 * Slides a sprite horizontally from a start x to the screen width over a duration, then places it
 * just left of the screen at its unchanged y and hands it back to the scene to animate again.
 */
package com.vm.android.harmony;

import static com.vm.android.wallpaper.Gles2WallpaperService.SCREEN_WIDTH;

import org.andengine.c.c_2;

final class ResetPositionModifier extends org.andengine.c.a.h {
    ResetPositionModifier(HarmonyScene scene, float duration, float fromX, org.andengine.c.f.e sprite) {
        this.scene = scene;
        this.sprite = sprite;
        super(duration, fromX, SCREEN_WIDTH);
    }

    @Override
    protected final void a(Object obj) {
        super.a((c_2)obj);
        // Move the sprite back to just left of the screen and start over
        sprite.b(-sprite.c(), sprite.o());
        scene.animateBackground(sprite);
    }

    final HarmonyScene scene;
    final org.andengine.c.f.e sprite;
}
