/*
 * Moves a bird sprite between two points over a set duration, then restarts its flight from a new
 * random spot through the scene.
 */
package com.vm.android.harmony;

import org.andengine.c.c_2;

final class BirdMoveModifier extends org.andengine.c.a.g {
    BirdMoveModifier(HarmonyScene scene, float duration, float fromX, float toX, float fromY, float toY,
            org.andengine.c.f.a_2 sprite) {
        this.scene = scene;
        this.sprite = sprite;
        super(duration, fromX, toX, fromY, toY);
    }

    @Override
    protected final void a(Object obj) {
        super.a((c_2)obj);
        // The sprite is repositioned first, so the scene receives it already at the new random
        // spawn point.
        sprite.b(HarmonyScene.randomSpawnX(), HarmonyScene.randomBirdY());
        scene.flyBirdAway(sprite);
    }

    @Override
    public final String toString() {
        return "birdMoveModifier";
    }

    final HarmonyScene scene;
    final org.andengine.c.f.a_2 sprite;
}
