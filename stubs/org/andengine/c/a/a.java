package org.andengine.c.a;

/** Stand-in for the engine's fade-out modifier: alpha from the given value to 0. */
public class a extends org.andengine.d.h.e {
	private final float fromAlpha;

	public a(float duration, float fromAlpha) {
		super(duration);
		this.fromAlpha = fromAlpha;
	}

	@Override
	protected void c(Object item, float progress) {
		((org.andengine.c.c_2) item).i(fromAlpha * (1 - progress));
	}
}
