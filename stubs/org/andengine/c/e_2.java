package org.andengine.c;

/** Stand-in for the engine's entity matcher. */
public interface e_2 {
	boolean a(Object entity);
}
