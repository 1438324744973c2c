package org.andengine.ui;

/** Stand-in for the engine's callback: resources created. */
public interface b {
	void a();
}
