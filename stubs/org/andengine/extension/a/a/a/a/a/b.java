package org.andengine.extension.a.a.a.a.a;

/** Stand-in for the engine's loaded texture pack: its texture and its regions. */
public class b {
	private final org.andengine.opengl.c.b.a texture;
	private final i regions;

	b(org.andengine.opengl.c.b.a texture, i regions) {
		this.texture = texture;
		this.regions = regions;
	}

	// load the texture
	public void c() {
		texture.g();
	}

	public org.andengine.opengl.c.a_2 a() {
		return texture;
	}

	public i b() {
		return regions;
	}
}
