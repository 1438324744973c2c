package com.vm.android.wallpaper;

import com.vm.android.engine.ResourceScene;

// override the onReloadResources method to load resources
public final class ResourceReloadingScene extends
		ResourceScene {

	public ResourceReloadingScene(Gles2WallpaperService context,
			org.andengine.b.c.b pEngineOptions) {
		super(pEngineOptions);

		owner = context;
	}

	final Gles2WallpaperService owner;

	@Override
	public final void a() {
		// if any of these conditions occur, reload the resources
		if (owner.releaseResources
				|| (owner.needReload && !owner.waitingForSurface)) {
			// Reloads when releasing is on, or when a reload is pending and the surface exists.
			// Clearing needReload afterwards stops the next call from reloading again.
			super.a();

			org.andengine.d.e.a.b(getClass().getSimpleName()
					+ ".onReloadResources[marked_not_loaded]" + " @(Thread: '"
					+ Thread.currentThread().getName() + "')");

			owner.needReload = false;
		}
	}
}
