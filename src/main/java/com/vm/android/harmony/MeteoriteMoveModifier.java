/*
 * Moves an entity from a start point to a target x over a duration, with the end y fixed at 480,
 * under the name MeteoriteMatcher looks for.
 */
package com.vm.android.harmony;

final class MeteoriteMoveModifier extends org.andengine.c.a.g {
    MeteoriteMoveModifier(HarmonyScene scene, float duration, float fromX, 
            float toX, float fromY) {
        this.scene = scene;
        super(duration, fromX, toX, fromY, 480F);
    }

    @Override
    public final String toString() {
        return "meteoriteModifier";
    }

    final HarmonyScene scene;
}
