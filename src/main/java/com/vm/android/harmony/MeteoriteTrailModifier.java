package com.vm.android.harmony;

import android.graphics.RectF;

import org.andengine.c.c_2;

final class MeteoriteTrailModifier extends org.andengine.c.a.g {
    MeteoriteTrailModifier(HarmonyScene scene, float duration, float fromX, float toX, float fromY, float toY,
            org.andengine.d.h.a.c easing, org.andengine.c.f.e sprite, RectF rectf, float offset) {
        this.scene = scene;
        this.sprite = sprite;
        bounds = rectf;
        this.offset = offset;
        super(duration, fromX, toX, fromY, toY, easing);
    }

    /**
     * On finish, the same bounds and offset go back to the scene, so the next meteorite move
     * reuses them.
     */
    @Override
    protected final void a(Object obj) {
        super.a((c_2)obj);
        scene.moveToRandomPoint(sprite, bounds, offset);
    }

    final org.andengine.c.f.e sprite;
    final RectF bounds;
    final float offset;
    final HarmonyScene scene;
}
