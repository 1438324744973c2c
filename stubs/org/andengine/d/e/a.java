package org.andengine.d.e;

import android.util.Log;

/** Stand-in for the engine's debug log, through android.util.Log. */
public final class a {
	private static final String TAG = "AndEngine";

	public static void a(Throwable throwable) {
		Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
	}

	public static void b(String message) {
		Log.d(TAG, message);
	}
}
