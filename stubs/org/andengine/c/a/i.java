package org.andengine.c.a;

/** Stand-in for the engine's scale modifier: from one scale to another over one second. */
public class i extends org.andengine.d.h.e {
	private final float fromScale;
	private final float toScale;

	public i(float fromScale, float toScale) {
		super(1);
		this.fromScale = fromScale;
		this.toScale = toScale;
	}

	@Override
	protected void c(Object item, float progress) {
		((org.andengine.c.c_2) item).g(fromScale + (toScale - fromScale) * progress);
	}
}
