package org.andengine.c.c;

/** Stand-in for the engine's coloured shape (no renderer: it holds its colour and z-index). */
public class b extends org.andengine.c.c_2 {
	public b(org.andengine.opengl.d.e bufferManager) {
		super(0, 0);
	}
}
