/*
 * Parses a stored mode into a byte and derives on/off and a count from it.
 */
package com.vm.android.settings;

/**
 * A mode stored as a number: the count of things to show, 0 for none. A null or unreadable string
 * gives mode 0.
 */
public class ModeSettings {
	private byte mode;

	public ModeSettings(byte mode) {
		this.mode = mode;
	}

	public ModeSettings(String mode) {
		try {
			// Byte.parseByte throws on text and on numbers outside -128 to 127, so both fall back
			// to 0.
			this.mode = mode == null ? 0 : Byte.parseByte(mode);
		} catch (NumberFormatException e) {
			this.mode = 0;
		}
	}

	public boolean isEnabled() {
		return mode > 0;
	}

	public int getCount() {
		// A mode of -2 is kept and written back as -2, but it counts as 0.
		return Math.max(mode, 0);
	}

	@Override
	public String toString() {
		return String.valueOf(mode);
	}
}
