package org.andengine.d.h;

/**
 * Stand-in for the engine's modifier root: runs for its duration in seconds, calls the start hook
 * b_, the value hook c with the progress from 0 to 1, then the finish hook a.
 */
public abstract class e {
	private final float duration;
	private float elapsed;
	private boolean started;
	private boolean finished;
	/**
	 * False until f() is called, so a finished modifier stays on its entity; AndEngine's modifiers
	 * unregister when finished by default.
	 */
	private boolean removeWhenFinished;

	protected e(float duration) {
		this.duration = duration;
	}

	// removed from its entity once finished
	public final void f() {
		removeWhenFinished = true;
	}

	/** Advances by the elapsed seconds; true when the entity should drop this modifier. */
	public boolean a(float secondsElapsed, Object item) {
		if (!finished) {
			if (!started) {
				started = true;
				b_(item);
			}
			elapsed = Math.min(duration, elapsed + secondsElapsed);
			c(item, duration <= 0 ? 1 : elapsed / duration);
			if (elapsed >= duration) {
				finished = true;
				a(item);
			}
		}
		return finished && removeWhenFinished;
	}

	// reset, to run again
	public void d() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	// finished
	public final boolean e() {
		return finished;
	}

	protected void b_(Object item) {
	}

	protected void c(Object item, float progress) {
	}

	protected void a(Object item) {
	}
}
