package org.andengine.ui;

/** Stand-in for the engine's callback: the scene populated. */
public interface d {
	void a();
}
