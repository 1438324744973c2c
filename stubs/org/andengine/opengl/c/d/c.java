package org.andengine.opengl.c.d;

/** Stand-in for the engine's tiled region type: sized by one tile. */
public interface c extends b {
}
