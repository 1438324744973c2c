package org.andengine.b.a;

/** Stand-in for the engine's camera: the part of the scene that is shown, a rectangle. */
public class a_2 {
	private float xMin;
	private float yMin;
	private float xMax;
	private float yMax;

	public a_2(float x, float y, float width, float height) {
		a(x, y, x + width, y + height);
	}

	public void a(float xMin, float yMin, float xMax, float yMax) {
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
	}

	// centre on a point, keeping the size
	public void a(float centerX, float centerY) {
		float halfWidth = e() / 2;
		float halfHeight = f() / 2;
		a(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
	}

	public float a() {
		return xMin;
	}

	public float c() {
		return yMin;
	}

	public float e() {
		return xMax - xMin;
	}

	public float f() {
		return yMax - yMin;
	}

	public float h() {
		return (yMin + yMax) / 2;
	}
}
