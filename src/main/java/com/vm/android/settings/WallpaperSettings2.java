/*
 * Parses and writes three comma-separated fields; subclasses choose the default middle value
 * through the protected constructor.
 */
package com.vm.android.settings;

/**
 * An on/off setting with a value and a speed, stored as "enabled,value,speed", for example
 * "true,100,50". A null or unreadable string gives the defaults: on, value 100, speed 50.
 */
public class WallpaperSettings2 {
	private boolean enabled = true;
	private int value;
	private int speed = 50;

	public WallpaperSettings2() {
		this(null);
	}

	public WallpaperSettings2(String settings) {
		this(settings, 100);
	}

	protected WallpaperSettings2(String settings, int defaultValue) {
		value = defaultValue;
		String[] fields = settings == null ? new String[0] : settings.split(",");
		// Exactly three fields are needed: "true,1" and "true,1," both split into two fields and
		// keep the defaults.
		if (fields.length == 3 && ("true".equals(fields[0]) || "false".equals(fields[0]))) {
			try {
				int storedValue = Integer.parseInt(fields[1]);
				int storedSpeed = Integer.parseInt(fields[2]);
				// Both numbers are parsed before any field is set, so an unreadable speed leaves
				// the flag and the value at their defaults too.
				enabled = Boolean.parseBoolean(fields[0]);
				value = storedValue;
				speed = storedSpeed;
			} catch (NumberFormatException e) {
				// unreadable: the defaults stay
			}
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	@Override
	public String toString() {
		// Writes the same format the constructor reads, so "false,30,70" parses back to the same
		// values.
		return enabled + "," + value + "," + speed;
	}
}
