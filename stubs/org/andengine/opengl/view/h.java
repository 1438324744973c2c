package org.andengine.opengl.view;

/** Stand-in for the engine's renderer callbacks: surface created, surface changed. */
public interface h {
	void a(org.andengine.opengl.util.e glState);

	void a(org.andengine.opengl.util.e glState, int width, int height);
}
