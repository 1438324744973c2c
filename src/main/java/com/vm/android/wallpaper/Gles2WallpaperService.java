package com.vm.android.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.WindowManager;

import com.vm.android.license.LicenseListener;
import com.vm.android.license.LicenseManager;
import com.vm.android.settings.WallpaperSettings;

import org.andengine.b.a.a_2;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * Live wallpaper service that fits the display into a fixed 1080 by 960 scene. It keeps the scene
 * rectangle, the reload flags and the preferences in step with the engine lifecycle.
 */
public abstract class Gles2WallpaperService extends
		BaseLiveWallpaperService implements OnSharedPreferenceChangeListener,
		LicenseListener {
	// width of the scene in scene coordinates
	public static final float SCREEN_WIDTH = 1080.0f;
	// height of the scene in scene coordinates
	public static final float SCREEN_HEIGHT = 960.0f;

	// the engine that shall be tracked
	WallpaperEngine engine;

	/** The scene this service uses. */
	private a_2 scene;
	/** The current scale factor from display to scene coordinates */
	private float scale = 1.0f;

	// whether the scene follows the wallpaper offset
	private boolean keepCentered = false;

	// offset for off-centered patterns. Default is 0.5
	private float offsetX = 0.5f;

	// release resources when paused
	boolean releaseResources = false;

	/**
	 * The engine starts this flag, onSurfaceCreated sets it, and so does a(GLState). It is cleared
	 * after loadResources and by ResourceReloadingScene. j() calls k() only while it is false.
	 */
	boolean needReload = false;
	/**
	 * Stays null until WallpaperEngine.onCreate records the first state. Each resume compares
	 * against it to detect a switch between preview and home screen.
	 */
	Boolean lastPreview = null;

	/**
	 * Cleared only by a(GLState). WallpaperEngine sets it again when it forces a release on
	 * resume.
	 */
	boolean waitingForSurface = true;

	// this is used to look into licensing issues
	LicenseManager licenseManager;
	
	protected final Handler getHandler() {
		return handler;
	}

	/**
	 * Created at field initialisation, so it posts to the looper of the thread that constructs the
	 * service. PostLoadTask runs there.
	 */
	private Handler handler = new Handler();
	
	// centers the complete scene on the observed offset
	private void centerScene() {
		// Example: with offsetX 0.5 and scene.e() returning 600, dx is 240 and the first argument
		// is 540, which is SCREEN_WIDTH / 2. offsetX 0 gives 300 and offsetX 1 gives 780.
		float dx = (SCREEN_WIDTH - scene.e()) * offsetX;
		scene.a(dx + scene.e() / 2, scene.h());
	}

	// update the scene to move it to the appropriate position
	private void refreshScene() {
		if (scene != null) {
			// Fullscreen overrides the preference: keepCentered is cleared so offset callbacks
			// stop moving the scene, and offsetX comes from getDefaultOffset().
			if (isFullscreen()) {
				keepCentered = false;
				offsetX = getDefaultOffset();

				centerScene();
			} else if (keepCentered) {
				centerScene();
			} else {
				// center the scene horizontally
				scene.a(SCREEN_WIDTH / 2, scene.h());
			}
		}
	}

	/**
	 * scale comes from computeSize. On a 1080x1920 portrait display it is 0.5, so pixel 100 adds
	 * 50.
	 */
	protected final float toSceneY(int y) {
		return scene.c() + y * scale;
	}

	protected final float toSceneX(int x) {
		return scene.a() + x * scale;
	}

	/**
	 * In portrait the rectangle is centred horizontally. Size {540, 960} gives x = 270. In
	 * landscape it is centred vertically: {1080, 607.5} gives y = 176.25.
	 */
	private a_2 createScene(float[] size) {
		float x = 0;
		float y = 0;

		// portrait
		boolean portrait = size[0] < size[1];
		if (portrait) {
			x = (SCREEN_WIDTH - size[0]) / 2;
		} else {
			y = (SCREEN_HEIGHT - size[1]) / 2;
		}

		WallpaperEntityScene sub = getWallpaperScene();
		if (sub != null) {
			sub.setPreview(portrait);
		}

		// The first call builds the scene. Later calls reshape the same instance, so references
		// held elsewhere stay current.
		if (scene == null) {
			scene = new a_2(x, y, size[0], size[1]);
		} else {
			// change rect
			scene.a(x, y, x + size[0], y + size[1]);
		}

		refreshScene();

		return scene;
	}

	// ---------------------------------------------
	// Live Wallpaper Service
	// ---------------------------------------------

	/**
	 * This tells parent class to create our engine for live Wallpaper rendering
	 */
	@Override
	public WallpaperService.Engine onCreateEngine() {
		// Every new engine starts needing a reload and waiting for its surface.
		needReload = true;
		waitingForSurface = true;
		engine = new WallpaperEngine(this, this);
		return engine;
	}

	@Override
	public final org.andengine.b.a_2 a(org.andengine.b.c.b pEngineOptions) {
		return new ResourceReloadingScene(this, pEngineOptions);
	}

	@Override
	public final synchronized void a(org.andengine.opengl.util.e pGLState) {
		// mark as not loaded
		needReload = true;
		// The surface now exists, so ResourceReloadingScene and j() may reload.
		waitingForSurface = false;

		super.a(pGLState);
	}

	@Override
	public final void a(org.andengine.opengl.util.e pGLState, int pWidth, int pHeight) {
		// recompute scenes size
		super.a(pGLState, pWidth, pHeight);
		// Also updates scale, which toSceneX and toSceneY rely on.
		createScene(computeSize(pWidth, pHeight));
	}

	@Override
	public final void a(
			org.andengine.ui.b pOnCreateResourcesCallback) {
		
		loadResources();
		// Cleared only after loadResources returns, so an exception leaves the reload pending.
		needReload = false;

		pOnCreateResourcesCallback.a();
	}

	/**
	 * Portrait maps the height to 960: 1080x1920 gives scale 0.5 and {540, 960}. Otherwise the
	 * width maps to 1080: 1920x1080 gives scale 0.5625 and {1080, 607.5}. Equal sides take the
	 * landscape branch.
	 */
	private float[] computeSize(float width, float height) {
		if (width < height) {
			scale = SCREEN_HEIGHT / height;
			return new float[] { width * scale, SCREEN_HEIGHT };
		} else {
			scale = SCREEN_WIDTH / width;
			return new float[] { SCREEN_WIDTH, height * scale };
		}
	}

	//call this method from the subclass when resource loading is contained
	protected abstract void loadResources();

	// follow the wallpaper offset when the scene is not centered
	@Override
	protected final void a(
			float pOffsetX, float pOffsetY, float pOffsetXStep, float pOffsetYStep,
			int pPixelOffsetX, int pPixelOffsetY) {
		super.a(pOffsetX, pOffsetY, pOffsetXStep,
				pOffsetYStep, pPixelOffsetX, pPixelOffsetY);

		// The launcher offset is followed only while keepCentered is set. Otherwise the scene
		// stays where refreshScene placed it.
		if (keepCentered) {
			if (scene != null) {
				offsetX = pOffsetX;
				centerScene();
			}
		}
	}

	@Override
	public final void a(
			org.andengine.ui.c pOnCreateSceneCallback) {

		final WallpaperEntityScene entityScene = getWallpaperScene();
		entityScene.onSceneCreated();

		pOnCreateSceneCallback.a(entityScene);
	}

	// call this method from the subclass to create scene
	protected abstract WallpaperEntityScene getWallpaperScene();

	// call this method from the subclass to determine whether resources should
	// be loaded or not
	protected boolean shouldLoadResources() {
		return true;
	}

	/**
	 * Writes a default only for a missing key, so stored choices survive. Each default is
	 * committed separately.
	 */
	protected void initPreferences(SharedPreferences pPreferences) {
		// write defaults for missing preferences
		if (!pPreferences.contains(PreferenceKeys.KEY_CENTER_IMAGE)) {
			pPreferences
					.edit()
					.putString(PreferenceKeys.KEY_CENTER_IMAGE,
							WallpaperSettings.getDefaultCenterImage()).commit();
		}

		if (!pPreferences.contains(PreferenceKeys.KEY_RELEASE_RESOURCES)) {
			pPreferences
					.edit()
					.putString(PreferenceKeys.KEY_RELEASE_RESOURCES,
							WallpaperSettings.getDefaultReleaseResources()).commit();
		}
	}

	@Override
	public final void a(org.andengine.ui.d pOnPopulateSceneCallback) {
		// PostLoadTask runs later on the handler and calls the callback itself.
		handler.post(new PostLoadTask(this, pOnPopulateSceneCallback));
	}

	/* When true, the scene is placed at the default offset */
	protected boolean isFullscreen() {
		return false;
	}

	/* Offset used when isFullscreen() is true */
	protected float getDefaultOffset() {
		return -1.0f;
	}

	/* Start the timed update of the scene */
	@Override
	public final void g() {
		final WallpaperEntityScene wallpaperScene = getWallpaperScene();
		wallpaperScene.startTimedUpdate();
	}

	// creates the engine options based on the display size
	@Override
	public final org.andengine.b.c.b i() {
		float[] wxh;
		
		// Once a scene exists its current size is reused. Before that, the size is derived from
		// the default display.
		if (scene != null) {
			wxh = new float[] { scene.e(), scene.f() };
		} else {
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();

			// compute scene rectangle
			wxh = computeSize(display.getWidth(), display.getHeight());
		}

		return new org.andengine.b.c.b(new org.andengine.b.c.a.b(), createScene(wxh));
	}

	// on resume, reload the scene when resources were kept and the surface
	// is ready
	@Override
	protected final void j() {
		super.j();

		// k() runs here only when resources are kept over a pause, no reload is pending and the
		// surface is ready.
		if (!releaseResources && o()) {
			org.andengine.d.e.a.b(getClass().getSimpleName() + ".onResume["
					+ "needReload=" + needReload + ", "
					+ "waitingForSurface=" + waitingForSurface + "]"
					+ " @(Thread: '" + Thread.currentThread().getName() + "')");

			if (!needReload && !waitingForSurface) {
				k();
			}
		}
	}

	// reposition the scene after reloading
	@Override
	public final synchronized void k() {
		// Repositions after super.k() so the scene matches the current offset and preference.
		super.k();
		refreshScene();
	}

	@Override
	public void onDestroy() {
		if (licenseManager != null) {
			licenseManager.destroy();
		}

		super.onDestroy();
	}

	//update the live wallpaper based on preference changes
	@Override
	public void onSharedPreferenceChanged(SharedPreferences pSharedPreferences,
			String pKey) {

		// center_image
		if (pKey == null || PreferenceKeys.KEY_CENTER_IMAGE.equals(pKey)) {
			keepCentered = WallpaperSettings.isEnabled(pSharedPreferences
					.getString(PreferenceKeys.KEY_CENTER_IMAGE, null));
			refreshScene();
		}

		// release resources
		if (pKey == null || PreferenceKeys.KEY_RELEASE_RESOURCES.equals(pKey)) {
			// The stored setting says whether to keep resources, so releaseResources is its
			// inverse.
			releaseResources = !WallpaperSettings.isEnabled(pSharedPreferences
					.getString(PreferenceKeys.KEY_RELEASE_RESOURCES, null));
		}
	}
}
