package org.andengine.opengl.c.d;

/** Stand-in for the engine's texture region: a rectangle of a texture, maybe rotated. */
public class d implements b {
	private final org.andengine.opengl.c.a_2 texture;
	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private final boolean rotated;

	public d(org.andengine.opengl.c.a_2 texture, float x, float y, float width, float height,
			boolean rotated) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.rotated = rotated;
	}

	public org.andengine.opengl.c.a_2 c() {
		return texture;
	}

	public float k() {
		return x;
	}

	public float l() {
		return y;
	}

	/**
	 * Width and height come back as given even for a rotated region, and no UV coordinates are
	 * kept; the engine's region swaps them when rotated.
	 */
	@Override
	public float d() {
		return width;
	}

	@Override
	public float e() {
		return height;
	}

	public boolean j() {
		return rotated;
	}
}
