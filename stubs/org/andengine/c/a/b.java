package org.andengine.c.a;

/**
 * Stand-in for the engine's two-value span modifier: value A runs from its first to its second
 * bound, value B from its third to its fourth; b gets the start values, a_ each step's values.
 */
public abstract class b extends org.andengine.d.h.e {
	private final float fromA;
	private final float toA;
	private final float fromB;
	private final float toB;

	protected b(float duration, float fromA, float toA, float fromB, float toB) {
		super(duration);
		this.fromA = fromA;
		this.toA = toA;
		this.fromB = fromB;
		this.toB = toB;
	}

	@Override
	protected void b_(Object item) {
		b(item, fromA, fromB);
	}

	@Override
	protected void c(Object item, float progress) {
		a_(item, fromA + (toA - fromA) * progress, fromB + (toB - fromB) * progress);
	}

	protected abstract void a_(Object item, float valueA, float valueB);

	protected abstract void b(Object item, float valueA, float valueB);
}
