package org.andengine.d.g;

import java.util.Random;

/** Stand-in for the engine's random helpers. */
public final class a {
	private static final Random RANDOM = new Random();

	// whole number from min to max, both included
	public static int a(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	public static float a(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}
}
