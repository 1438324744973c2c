package org.andengine.d.d;

/** Stand-in for the engine's colour (red, green, blue, alpha from 0 to 1). */
public final class a {
	public static final a c = new a(1, 1, 1, 1);

	final float red;
	final float green;
	final float blue;
	final float alpha;

	public a(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}
}
