package org.andengine.c.f;

/** Stand-in for the engine's animation listener: called when an animation ends. */
public interface b {
	void a();
}
