package org.andengine.opengl.c.d;

/** Stand-in for the engine's tiled texture region: one region per tile. */
public class e implements c {
	private final org.andengine.opengl.c.a_2 texture;
	private final b[] tiles;

	public e(org.andengine.opengl.c.a_2 texture, b[] tiles) {
		this.texture = texture;
		this.tiles = tiles;
	}

	public b tile(int index) {
		return tiles[index];
	}

	public int tileCount() {
		return tiles.length;
	}

	/**
	 * Always tile 0 here; AndEngine's tiled region measures its current tile.
	 */
	@Override
	public float d() {
		return tiles[0].d();
	}

	@Override
	public float e() {
		return tiles[0].e();
	}
}
