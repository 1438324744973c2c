/*
 * Matches an object whose toString() equals "birdMoveModifier" after casting it to
 * org.andengine.d.h.e.
 */
package com.vm.android.harmony;

final class BirdModifierMatcher implements
		org.andengine.c.a.e {
	final HarmonyScene scene;

	BirdModifierMatcher(HarmonyScene scene) {
		this.scene = scene;
	}

	@Override
	public final boolean a(final Object object) {
		return "birdMoveModifier".equals(((org.andengine.d.h.e) object).toString());
	}
}
