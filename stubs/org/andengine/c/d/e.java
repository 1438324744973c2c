package org.andengine.c.d;

/** Stand-in for the engine's scene: the root entity that the engine updates (no renderer). */
public class e extends org.andengine.c.c_2 {
	public e() {
		super(0, 0);
	}
}
