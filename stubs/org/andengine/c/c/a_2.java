package org.andengine.c.c;

/** Stand-in for the engine's line (no renderer): its position is its start. */
public class a_2 extends org.andengine.c.c_2 {
	private float endX;
	private float endY;

	public a_2(float x1, float y1, float x2, float y2, org.andengine.opengl.d.e bufferManager) {
		super(x1, y1);
		endX = x2;
		endY = y2;
	}

	// drawing setting: nothing is drawn here
	public void u() {
	}

	public float b() {
		return n();
	}

	public float c() {
		return o();
	}

	public float d() {
		return endX;
	}

	public float e() {
		return endY;
	}

	public void a(float x1, float y1, float x2, float y2) {
		b(x1, y1);
		endX = x2;
		endY = y2;
	}
}
