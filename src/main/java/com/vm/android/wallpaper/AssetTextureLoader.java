/*
 * Loads images from the service's assets into textures and keeps every registered texture in a
 * list until that texture is passed back through a(a_2). loadTexture handles a single image and
 * replaces the one it made before. loadTiledAsset reads a texture pack, and createTiledTexture
 * cuts one region of that pack into equal tiles.
 */
package com.vm.android.wallpaper;

import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.a_2;
import org.andengine.opengl.c.b_2;

public abstract class AssetTextureLoader implements b_2 {
	/**
	 * Every texture goes through registerTexture, and an entry leaves only when a(a_2) is called
	 * with it.
	 */
	private List<a_2> loadedTextures = new ArrayList<a_2>();
	/**
	 * Created on the first loadTexture call; only key 1 is used, and it holds the latest
	 * single-image texture.
	 */
	private SparseArray<org.andengine.opengl.c.b.a> texturesById;

	Gles2WallpaperService service;

	public AssetTextureLoader(Gles2WallpaperService service) {
		this.service = service;
	}

	private void registerTexture(a_2 texture) {
		texture.a(this);
		loadedTextures.add(texture);
	}

	@Override
	public final void a(a_2 texture) {
		// stop tracking the texture
		this.loadedTextures.remove(texture);
	}

	protected final org.andengine.extension.a.a.a.a.a.i loadTiledAsset(String path) {
		try {
			final org.andengine.extension.a.a.a.a.a.b texturePack = new org.andengine.extension.a.a.a.a.a.c(service.q())
					.a(service.getAssets(), path);
			texturePack.c();

			registerTexture(texturePack.a());
			return texturePack.b();
		} catch (org.andengine.extension.a.a.a.a.a.a.a parseException) {
			org.andengine.d.e.a.a(parseException);
			return null;
		}
	}

	protected final org.andengine.opengl.c.d.d loadTexture(String path) {
		if (this.texturesById == null) {
			this.texturesById = new SparseArray<org.andengine.opengl.c.b.a>();
		} else {
			// The previous texture gets k() before the new texture takes key 1.
			org.andengine.opengl.c.b.a prevTexture = this.texturesById.get(1);
			if (prevTexture != null) {
				prevTexture.k();
			}
		}

		try {
			org.andengine.opengl.c.b.a newTexture = new org.andengine.opengl.c.b.a(
					service.q(), new AssetStreamOpener(this, path));
			this.texturesById.put(1, newTexture);

			newTexture.g();
			registerTexture(newTexture);

			// The region covers the whole texture: origin 0,0, with the texture's b() by c() as
			// its size.
			return new org.andengine.opengl.c.d.d(newTexture, 0.0f, 0.0f,
					newTexture.b(), newTexture.c(),
					false);
		} catch (IOException ioException) {
			org.andengine.d.e.a.a(ioException);
			return null;
		}
	}

	// splits one region of the texture pack into a single row of tiles
	protected static org.andengine.opengl.c.d.e createTiledTexture(
			org.andengine.extension.a.a.a.a.a.i tileSource, int index, int columns) {
		final org.andengine.extension.a.a.a.a.a.j tiledSource = tileSource.a(index);

		final a_2 texture = tiledSource.c();
		final int tx = (int) tiledSource.k();
		final int ty = (int) tiledSource.l();
		final int textureWidth = (int) tiledSource.d();
		final int textureHeight = (int) tiledSource.e();
		final boolean rotated = tiledSource.j();
		final int rows = 1;

		org.andengine.opengl.c.d.b[] textureRegions = new org.andengine.opengl.c.d.b[columns * rows];

		// Integer division drops leftover pixels, and columns must be above zero: a width of 301
		// over 3 columns gives tiles 100 wide and leaves one pixel column unused.
		final int tileWidth = textureWidth / columns;
		final int tileHeight = textureHeight / rows;

		for (int x = 0; x < columns; x++) {
			for (int y = 0; y < rows; y++) {
				final int i = x + y * columns;

				if (!rotated) {
					textureRegions[i] = new org.andengine.opengl.c.d.d(
							texture, tx + x * tileWidth, ty + y * tileHeight,
							tileWidth, tileHeight, rotated);
				} else {
					// In a rotated region the column index moves along y instead. With one row,
					// tileHeight equals textureHeight, so x stays at tx, and tile 2 starts at ty
					// plus twice tileWidth.
					textureRegions[i] = new org.andengine.opengl.c.d.d(
							texture, tx + textureHeight - (y + 1) * tileHeight, ty + x
									* tileWidth, tileWidth, tileHeight, rotated);
				}
			}
		}

		return new org.andengine.opengl.c.d.e(texture, textureRegions);
	}
}
