package com.vm.android.harmony;

import android.graphics.RectF;

import org.andengine.c.c_2;

final class MeteoriteTrailModifier extends org.andengine.c.a.g {
    MeteoriteTrailModifier(HarmonyScene scene, float duration, float fromX, float toX, float fromY, float toY,
            org.andengine.d.h.a.c easing, org.andengine.c.f.e sprite, RectF bounds, float speed) {
        this.scene = scene;
        this.sprite = sprite;
        this.bounds = bounds;
        this.speed = speed;
        super(duration, fromX, toX, fromY, toY, easing);
    }

    /**
     * On finish, the same bounds and speed go back to the scene, so the next move to a random
     * point reuses them.
     */
    @Override
    protected final void a(Object obj) {
        super.a((c_2)obj);
        scene.moveToRandomPoint(sprite, bounds, speed);
    }

    final org.andengine.c.f.e sprite;
    final RectF bounds;
    final float speed;
    final HarmonyScene scene;
}
