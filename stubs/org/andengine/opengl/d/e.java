package org.andengine.opengl.d;

/** Stand-in for the engine's vertex buffer manager: a token, since nothing is drawn. */
public class e {
}
