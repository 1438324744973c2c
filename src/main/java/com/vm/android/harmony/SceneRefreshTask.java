/*
 * Replaces the scene background. The old entity, if any, goes through d() and A(), and a new one
 * is built from the texture file named by lastMode, given a(-1) and attached through
 * attachAndSort. lastMode must be set before run.
 */
package com.vm.android.harmony;

final class SceneRefreshTask implements Runnable {
	final HarmonyScene scene;

	SceneRefreshTask(HarmonyScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		if (scene.background != null) {
			scene.d(scene.background);
			scene.background.A();
		}
		scene.background = new org.andengine.c.f.e(0, 0,
				scene.getHarmonyService().getTextures().loadBackgroundTexture(
						scene.lastMode.getFileName()),
				scene.getHarmonyService().p());
		scene.background.a(-1);
		scene.attachAndSort(scene.background);
	}
}
