package org.andengine.c.a;

/** Stand-in for the engine's modifier matcher. */
public interface e {
	boolean a(Object modifier);
}
