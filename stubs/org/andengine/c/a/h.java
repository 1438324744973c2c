package org.andengine.c.a;

/** Stand-in for the engine's horizontal move modifier. */
public class h extends org.andengine.d.h.e {
	private final float fromX;
	private final float toX;

	public h(float duration, float fromX, float toX) {
		super(duration);
		this.fromX = fromX;
		this.toX = toX;
	}

	@Override
	protected void c(Object item, float progress) {
		((org.andengine.c.c_2) item).b(fromX + (toX - fromX) * progress);
	}
}
