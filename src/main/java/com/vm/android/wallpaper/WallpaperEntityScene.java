package com.vm.android.wallpaper;

import org.andengine.c.c_2;

public abstract class WallpaperEntityScene extends org.andengine.c.d.e {
	public WallpaperEntityScene(Gles2WallpaperService service) {
		this.service = service;
	}

	/**
	 * Stays null until the first setPreview call from createScene.
	 */
	private Boolean lastPreview = null;
	private Gles2WallpaperService service;

	/**
	 * called before the scene is handed to the engine
	 */
	public abstract void onSceneCreated();
	
	/**
	 * detaches entities from the scene through the engine of the service
	 * 
	 * @param entities
	 *            the list of entities to be removed from this scene
	 */
	protected final void detachEntities(c_2... entities) {
		// Nothing is detached here. The entities are packaged as a ChildAttachTask and passed to
		// service.n().a, so they leave when that task runs.
		service.n().a(new ChildAttachTask(this,
				entities));
	}

	public final void setPreview(boolean preview) {
		if (lastPreview != null) {
			lastPreview.equals(preview);
		}

		lastPreview = preview;
	}

	public final Gles2WallpaperService getService() {
		return service;
	}

	public final void startTimedUpdate() {
		final org.andengine.c.c.b modifier = new org.andengine.c.c.b(service.p());
		modifier.a(org.andengine.d.d.a.c);
		modifier.a(1000);

		c(modifier);
	}
}
