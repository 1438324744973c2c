/*
 * Creates a wallpaper service under Robolectric and plays the host's side so that its engine runs
 * without a device. The constructor marks the engine as no preview, then sends create, surface
 * created, surface changed and visible, in that order. run advances the main looper's clock, which
 * drives whatever the service posts there.
 */
package com.vm.android.harmony;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.vm.android.wallpaper.WallpaperEngine;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Does the host's part for a wallpaper service, as Android does it; shared by the tests and the start. */
final class WallpaperHost {
	final HarmonyWallpaperService service;
	final WallpaperEngine engine;

	WallpaperHost(Class<? extends HarmonyWallpaperService> type, int width, int height) {
		service = Robolectric.setupService(type);
		engine = (WallpaperEngine) service.onCreateEngine();
		// An engine taken straight from onCreateEngine is never attached, so it has no
		// mIWallpaperEngine, yet isPreview() reads mIsPreview from that object. This must run
		// before any callback that may ask.
		setPreview(false);
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		// Runs the tasks the callbacks posted for now, without moving the clock.
		run(0);
	}

	/** The host's connection to the engine, of which only the preview flag is read. */
	void setPreview(boolean preview) {
		try {
			Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			unsafeField.setAccessible(true);
			// allocateInstance makes the wrapper without running a constructor, so every field but
			// mIsPreview keeps its default value.
			Object connection = ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(Class.forName(
					"android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
			ReflectionHelpers.setField(connection, "mIsPreview", preview);
			ReflectionHelpers.setField(engine, "mIWallpaperEngine", connection);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	HarmonyScene scene() {
		return (HarmonyScene) service.getWallpaperScene();
	}

	org.andengine.b.a.a_2 camera() {
		return service.n().getCamera();
	}

	/** The entity's children, through its own matcher search. */
	static List<c_2> children(c_2 entity) {
		List<c_2> children = new ArrayList<c_2>();
		// ArrayList.add always returns true, so this matcher always refuses. The search then
		// visits every child and returns null, and each child has been added here in order.
		entity.a((org.andengine.c.e_2) child -> !children.add((c_2) child));
		return children;
	}
}
