package org.andengine.c.a;

/** Stand-in for the engine's move modifier: moves x and y, optionally eased. */
public class g extends org.andengine.d.h.e {
	private final float fromX;
	private final float toX;
	private final float fromY;
	private final float toY;
	private final org.andengine.d.h.a.c easing;

	public g(float duration, float fromX, float toX, float fromY, float toY) {
		this(duration, fromX, toX, fromY, toY, null);
	}

	public g(float duration, float fromX, float toX, float fromY, float toY,
			org.andengine.d.h.a.c easing) {
		super(duration);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.easing = easing;
	}

	@Override
	protected void c(Object item, float progress) {
		float p = easing == null ? progress : easing.a(progress);
		((org.andengine.c.c_2) item).b(fromX + (toX - fromX) * p, fromY + (toY - fromY) * p);
	}
}
