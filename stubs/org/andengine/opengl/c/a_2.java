package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's texture (no renderer: "loaded" is a flag kept by the texture
 * manager). Its listeners hear when it is unloaded.
 */
public abstract class a_2 {
	final c manager;
	final List<b_2> listeners = new ArrayList<b_2>();
	boolean loaded;

	protected a_2(c manager) {
		this.manager = manager;
	}

	public final void a(b_2 listener) {
		listeners.add(listener);
	}

	// load, and keep loaded across reloads
	public final void g() {
		manager.load(this);
	}

	// unload
	public final void k() {
		manager.unload(this);
	}

	public final boolean isLoaded() {
		return loaded;
	}
}
