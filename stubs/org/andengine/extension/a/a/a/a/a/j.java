package org.andengine.extension.a.a.a.a.a;

/** Stand-in for the engine's texture pack region. */
public class j extends org.andengine.opengl.c.d.d {
	j(org.andengine.opengl.c.a_2 texture, float x, float y, float width, float height, boolean rotated) {
		super(texture, x, y, width, height, rotated);
	}
}
