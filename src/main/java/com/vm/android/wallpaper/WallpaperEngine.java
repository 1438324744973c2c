package com.vm.android.wallpaper;

import android.view.SurfaceHolder;

/**
 * WallpaperEngine class used to help analyze the state of the service and the
 * preview at any given time
 * 
 */
public final class WallpaperEngine extends
		org.andengine.extension.ui.livewallpaper.d {
	public WallpaperEngine(Gles2WallpaperService context, org.andengine.opengl.view.h pRenderer) {
		super(context, pRenderer);
		owner = context;
	}

	// flag to mark whether resources were released or not
	private boolean wasReleased = true;

	// the service this engine belongs to
	final Gles2WallpaperService owner;

	// override the onPause method to release resources
	@Override
	public final void a() {
		// On pause, resources are released through d() only when releaseResources is set.
		// wasReleased records this so the next resume knows whether a release already happened.
		String className = getClass().getSimpleName();
		org.andengine.d.e.a.b(className + ".onPause" + " @(Thread: '"
				+ Thread.currentThread().getName() + "')");
		super.a();

		if (owner.releaseResources) {
			org.andengine.d.e.a.b(className + ".onPause" + "[release_resources]"
					+ " @(Thread: '" + Thread.currentThread().getName() + "')");

			d();
		}

		wasReleased = owner.releaseResources;
	}

	// override the onResume method to reload the resources when necessary
	@Override
	public final void b() {
		String className = getClass().getSimpleName();
		org.andengine.d.e.a.b(className + ".onResume" + " @(Thread: '"
				+ Thread.currentThread().getName() + "')");

		boolean preview = isPreview();

		// should we reload?
		boolean reload = false;

		// reload when switching between preview and the home screen
		if (owner.lastPreview != null
				&& !owner.lastPreview.equals(Boolean.valueOf(preview))) {
			reload = true;
		}

		// Stored before the test below, so the next resume compares against this one.
		owner.lastPreview = preview;

		// if any of these conditions occur, reload the resources
		if ((reload && !owner.releaseResources && !owner.needReload)
				|| (owner.releaseResources && !wasReleased)) {
			// Reached when the preview state flipped while resources are kept and no reload is
			// pending. Also reached when releasing is on but the last pause kept resources, as
			// when the setting changed while paused.
			org.andengine.d.e.a.b(className + ".onResume" + "[release_resources]"
					+ " @(Thread: '" + Thread.currentThread().getName() + "')");

			d();
			// set a new reload request
			owner.waitingForSurface = true;
		}

		// Reset on every resume, so only a pause with releasing off can clear it.
		wasReleased = true;

		super.b();
	}

	@Override
	public final void onCreate(SurfaceHolder pSurfaceHolder) {
		org.andengine.d.e.a.b(getClass().getSimpleName() + ".onCreate" + " @(Thread: '"
				+ Thread.currentThread().getName() + "')");

		// indicate the first environment state
		owner.lastPreview = isPreview();

		super.onCreate(pSurfaceHolder);
	}

	@Override
	public final void onSurfaceCreated(SurfaceHolder pSurfaceHolder) {
		org.andengine.d.e.a.b(getClass().getSimpleName() + ".onSurfaceCreated" + " @(Thread: '"
				+ Thread.currentThread().getName() + "')");

		// mark to reload the scene resources
		owner.needReload = true;

		super.onSurfaceCreated(pSurfaceHolder);
	}

	@Override
	public final void onSurfaceDestroyed(SurfaceHolder pSurfaceHolder) {
		org.andengine.d.e.a.b(getClass().getSimpleName() + ".onSurfaceDestroyed" + " @(Thread: '"
				+ Thread.currentThread().getName() + "')");
		
		super.onSurfaceDestroyed(pSurfaceHolder);
	}
}
