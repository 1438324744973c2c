package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine (no renderer): while running, it ticks about thirty times a second on
 * a Handler of the main looper, runs the queued update-thread tasks, then updates the scene by
 * the elapsed seconds.
 */
public class a_2 {
	private static final long TICK_MILLIS = 33;

	private final org.andengine.b.c.b options;
	private final org.andengine.opengl.c.c textureManager = new org.andengine.opengl.c.c();
	private final org.andengine.opengl.d.e bufferManager = new org.andengine.opengl.d.e();
	private final List<Runnable> updateQueue = new ArrayList<Runnable>();
	/**
	 * Ticks are posted to the main looper, so they run only when a test idles it, as
	 * WallpaperHost.run does; AndEngine's engine updates on its own update thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private org.andengine.c.d.e scene;
	private boolean running;
	private long lastTick;

	public a_2(org.andengine.b.c.b options) {
		this.options = options;
	}

	// reload the resources
	public void a() {
		textureManager.reload();
	}

	// run on the update thread, before the next scene update
	public void a(Runnable runnable) {
		synchronized (updateQueue) {
			updateQueue.add(runnable);
		}
	}

	public org.andengine.b.a.a_2 getCamera() {
		return options.getCamera();
	}

	public org.andengine.opengl.c.c getTextureManager() {
		return textureManager;
	}

	public org.andengine.opengl.d.e getBufferManager() {
		return bufferManager;
	}

	public void setScene(org.andengine.c.d.e scene) {
		this.scene = scene;
	}

	public void start() {
		if (!running) {
			running = true;
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(tick, TICK_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	private void tick() {
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - lastTick) / 1000f;
		lastTick = now;
		List<Runnable> tasks;
		synchronized (updateQueue) {
			tasks = new ArrayList<Runnable>(updateQueue);
			updateQueue.clear();
		}
		for (Runnable task : tasks) {
			task.run();
		}
		if (scene != null) {
			scene.update(secondsElapsed);
		}
		if (running) {
			handler.postDelayed(tick, TICK_MILLIS);
		}
	}
}
