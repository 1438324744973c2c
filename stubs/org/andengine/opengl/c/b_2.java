package org.andengine.opengl.c;

/** Stand-in for the engine's texture listener: told when a texture is unloaded. */
public interface b_2 {
	/**
	 * Only unloads are told here; AndEngine's texture state listener also hears loads.
	 */
	void a(a_2 texture);
}
