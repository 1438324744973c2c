package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the engine's texture manager: keeps the loaded textures, releases them all when
 * the engine releases its resources and loads them again on reload.
 */
public class c {
	private final Set<a_2> managed = new LinkedHashSet<a_2>();

	void load(a_2 texture) {
		managed.add(texture);
		texture.loaded = true;
	}

	void unload(a_2 texture) {
		managed.remove(texture);
		release(texture);
	}

	public void release() {
		for (a_2 texture : new ArrayList<a_2>(managed)) {
			release(texture);
		}
	}

	public void reload() {
		for (a_2 texture : managed) {
			texture.loaded = true;
		}
	}

	private static void release(a_2 texture) {
		texture.loaded = false;
		for (b_2 listener : new ArrayList<b_2>(texture.listeners)) {
			listener.a(texture);
		}
	}
}
