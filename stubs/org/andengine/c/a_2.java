package org.andengine.c;

/** Stand-in for the engine's plain entity (no renderer). */
public class a_2 extends c_2 {
	public a_2(float x, float y) {
		super(x, y);
	}
}
