/*
 * Matches any modifier whose toString is "meteoriteModifier", the name both meteorite modifiers
 * return, so they can be picked out together.
 */
package com.vm.android.harmony;

final class MeteoriteMatcher implements org.andengine.c.a.e {
    MeteoriteMatcher(HarmonyScene scene) {
        this.scene = scene;
    }

    @Override
    public final boolean a(Object obj) {
        return "meteoriteModifier".equals(((org.andengine.d.h.e)obj).toString());
    }

    final HarmonyScene scene;
}
