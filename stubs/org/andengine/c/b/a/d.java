package org.andengine.c.b.a;

/** Stand-in for the engine's particle emitter: a random point of the 1080 by 960 scene. */
public class d {
	public float spawnX() {
		return org.andengine.d.g.a.a(0f, 1080f);
	}

	public float spawnY() {
		return org.andengine.d.g.a.a(0f, 960f);
	}
}
