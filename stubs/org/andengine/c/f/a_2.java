package org.andengine.c.f;

/**
 * Stand-in for the engine's animated sprite (no renderer): steps through the given tiles by the
 * given durations in milliseconds, repeats the run "loops" more times (forever when negative) and
 * then calls its listener.
 */
public class a_2 extends e {
	private int tile;
	private boolean flipped;
	private long[] durations;
	private int[] frames;
	private int loops;
	private int frame;
	private int pass;
	private float frameTime;
	private b listener;
	private boolean animating;

	public a_2(float x, float y, org.andengine.opengl.c.d.c tiles,
			org.andengine.opengl.d.e bufferManager) {
		super(x, y, tiles, bufferManager);
	}

	public void a(long[] durations, int[] frames, int loops, b listener) {
		this.durations = durations;
		this.frames = frames;
		this.loops = loops;
		this.listener = listener;
		frame = 0;
		pass = 0;
		frameTime = 0;
		tile = frames[0];
		animating = true;
	}

	public void a(long[] durations, int first, int last, int loops, b listener) {
		int[] range = new int[last - first + 1];
		for (int i = 0; i < range.length; i++) {
			range[i] = first + i;
		}
		a(durations, range, loops, listener);
	}

	// current tile
	public void b(int tile) {
		this.tile = tile;
	}

	// mirror horizontally
	public void b(boolean flipped) {
		this.flipped = flipped;
	}

	// stop the animation
	public void F() {
		animating = false;
	}

	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		frameTime += secondsElapsed * 1000;
		while (animating && frameTime >= durations[frame]) {
			frameTime -= durations[frame];
			if (++frame == frames.length) {
				frame = 0;
				if (loops >= 0 && ++pass > loops) {
					animating = false;
					if (listener != null) {
						listener.a();
					}
					return;
				}
			}
			tile = frames[frame];
		}
	}
}
