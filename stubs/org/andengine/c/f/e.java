package org.andengine.c.f;

/** Stand-in for the engine's sprite (no renderer): an entity sized by its texture region. */
public class e extends org.andengine.c.c_2 {
	private final org.andengine.opengl.c.d.b region;

	public e(float x, float y, org.andengine.opengl.c.d.b region,
			org.andengine.opengl.d.e bufferManager) {
		super(x, y);
		this.region = region;
		// Only the scale centre is centred; AndEngine's sprite centres rotation too.
		scaleCenterX = c() / 2;
		scaleCenterY = d() / 2;
	}

	// width and height
	public float c() {
		return region.d();
	}

	public float d() {
		return region.e();
	}

	// scaled width and height
	public float e() {
		return c() * scaleX;
	}

	public float D() {
		return d() * scaleY;
	}

	// scale centre
	public float q() {
		return scaleCenterX;
	}

	public float r() {
		return scaleCenterY;
	}
}
