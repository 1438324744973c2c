/*
 * Matches an object only when it is the very same reference as target; HarmonyScene.isAttached
 * passes one to the scene's a().
 */
package com.vm.android.harmony;

import org.andengine.c.c_2;
import org.andengine.c.e_2;

final class SpriteMatcher implements e_2 {
	final HarmonyScene scene;
	final c_2 target;

	SpriteMatcher(HarmonyScene scene, c_2 target) {
		this.scene = scene;
		this.target = target;
	}

	@Override
	public final boolean a(final Object object) {
		return object == target;
	}
}
