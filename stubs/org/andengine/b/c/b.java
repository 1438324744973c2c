package org.andengine.b.c;

/** Stand-in for the engine options: the resolution policy and the camera. */
public class b {
	private final org.andengine.b.a.a_2 camera;

	public b(org.andengine.b.c.a.b policy, org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return camera;
	}
}
