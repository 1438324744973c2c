/*
 * Builds arrays for sprite animation: equal per-frame durations, and runs of consecutive frame
 * indices.
 */
package com.vm.android.animation;

import java.util.Arrays;

/** Frame durations and frame indices for animated sprites. */
public final class AnimationUtils {
	private AnimationUtils() {
	}

	// the same duration, in milliseconds, for each of count frames
	public static long[] frameDurations(int count, long duration) {
		// A count of zero gives an empty array; a negative count throws
		// NegativeArraySizeException.
		long[] durations = new long[count];
		Arrays.fill(durations, duration);
		return durations;
	}

	// durations for one pass of a looping animation
	public static long[] loopFrameDurations(int count, long duration) {
		return frameDurations(count, duration);
	}

	// count frame indices from first on
	public static int[] frameRange(int count, int first) {
		int[] frames = new int[count];
		for (int i = 0; i < count; i++) {
			// For example, count 3 and first 4 give {4, 5, 6}.
			frames[i] = first + i;
		}
		return frames;
	}
}
