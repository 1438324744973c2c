package org.andengine.opengl.util;

/** Stand-in for the engine's GL state: a token, since there is no GL here. */
public class e {
}
