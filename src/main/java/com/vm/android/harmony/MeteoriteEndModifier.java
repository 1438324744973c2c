/*
 * Runs a modifier between two float values and, when it finishes, calls a(false) on the scene's
 * flying sprite; its "meteoriteModifier" name lets MeteoriteMatcher find it.
 */
package com.vm.android.harmony;

import org.andengine.c.a.a;
import org.andengine.c.c_2;

final class MeteoriteEndModifier extends a {
    MeteoriteEndModifier(HarmonyScene scene, float from, float to) {
        this.scene = scene;
        super(from, to);
    }

    @Override
    protected final void a(Object obj) {
        super.a((c_2)obj);
        scene.flyingSprite.a(false);
    }

    @Override
    public final String toString() {
        return "meteoriteModifier";
    }

    final HarmonyScene scene;
}
