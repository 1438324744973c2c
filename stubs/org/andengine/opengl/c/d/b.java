package org.andengine.opengl.c.d;

/** Stand-in for the engine's texture region type: width and height. */
public interface b {
	float d();

	float e();
}
