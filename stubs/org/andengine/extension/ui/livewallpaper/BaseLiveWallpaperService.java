package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * Stand-in for the engine's live wallpaper service. The first surface creates the game: engine
 * options i(), engine a(options), resources a(ui.b), scene a(ui.c), population a(ui.d), each
 * handed a callback that leads to the next; then the game is created, g() runs and, if visible,
 * the game resumes through j(). A later surface reloads the resources through k().
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements
		org.andengine.opengl.view.h {
	private org.andengine.b.a_2 engine;
	private boolean gameCreated;
	private boolean paused = true;

	public abstract org.andengine.b.c.b i();

	public abstract org.andengine.b.a_2 a(org.andengine.b.c.b pEngineOptions);

	public abstract void a(org.andengine.ui.b pOnCreateResourcesCallback);

	public abstract void a(org.andengine.ui.c pOnCreateSceneCallback);

	public abstract void a(org.andengine.ui.d pOnPopulateSceneCallback);

	// the game has been created
	public abstract void g();

	public org.andengine.b.a_2 n() {
		return engine;
	}

	public boolean o() {
		return gameCreated;
	}

	public org.andengine.opengl.d.e p() {
		return engine.getBufferManager();
	}

	public org.andengine.opengl.c.c q() {
		return engine.getTextureManager();
	}

	// surface created
	@Override
	public void a(org.andengine.opengl.util.e pGLState) {
		if (gameCreated) {
			k();
		} else if (engine == null) {
			createGame();
		}
	}

	// surface changed: nothing to resize, since nothing is drawn
	@Override
	public void a(org.andengine.opengl.util.e pGLState, int pWidth, int pHeight) {
	}

	// resume the game
	protected void j() {
		if (gameCreated && !paused) {
			engine.start();
		}
	}

	// reload the resources
	public synchronized void k() {
		engine.a();
	}

	// wallpaper offsets changed
	protected void a(float pOffsetX, float pOffsetY, float pOffsetXStep, float pOffsetYStep,
			int pPixelOffsetX, int pPixelOffsetY) {
	}

	// a tap at x, y
	protected void setSurfaceSize(int x, int y) {
	}

	void pause() {
		paused = true;
		if (engine != null) {
			engine.stop();
		}
	}

	void resume() {
		paused = false;
		j();
	}

	void releaseResources() {
		if (engine != null) {
			engine.getTextureManager().release();
		}
	}

	private void createGame() {
		engine = a(i());
		a((org.andengine.ui.b) () -> a((org.andengine.ui.c) scene -> {
			engine.setScene(scene);
			a((org.andengine.ui.d) () -> {
				gameCreated = true;
				g();
				j();
			});
		}));
	}
}
