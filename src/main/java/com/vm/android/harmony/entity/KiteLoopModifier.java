/*
 * Forwards each update to the rope modifier and calls its d() whenever its e() reports true. It
 * returns true once the controller's settings object differs from the one captured at
 * construction.
 */
package com.vm.android.harmony.entity;

import com.vm.android.settings.WallpaperSettings2;

/**
 * Runs the rope modifier over and over, until the kite gets other settings.
 */
final class KiteLoopModifier extends org.andengine.d.h.e {
    final KiteController controller;
    final KiteRopeModifier rope;
    final WallpaperSettings2 settings;

    KiteLoopModifier(KiteController controller, KiteRopeModifier rope) {
        this.controller = controller;
        this.rope = rope;
        settings = controller.settings;
        super(0.0F);
    }

    @Override
    public final boolean a(float secondsElapsed, Object o) {
        // This is a reference comparison, so any new settings object ends the loop, even one
        // holding equal values.
        if (controller.settings != settings) {
            return true;
        }
        rope.a(secondsElapsed, o);
        if (rope.e()) {
            rope.d();
        }
        return false;
    }
}
