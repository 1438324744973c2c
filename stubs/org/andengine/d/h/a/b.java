package org.andengine.d.h.a;

/** Stand-in for the engine's shared easing: slow at both ends (sine in and out). */
public final class b implements c {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	@Override
	public float a(float progress) {
		return (float) (1 - Math.cos(progress * Math.PI)) / 2;
	}
}
