/*
 * Each call to a() opens a new stream for the stored path from the assets of the loader's service.
 */
package com.vm.android.wallpaper;

import java.io.IOException;
import java.io.InputStream;

final class AssetStreamOpener implements org.andengine.d.a.b.a.a {
	AssetStreamOpener(AssetTextureLoader loader, String path) {
		this.loader = loader;
		this.path = path;
	}

	final String path;
	final AssetTextureLoader loader;

	@Override
	public final InputStream a() throws IOException {
		return loader.service.getAssets().open(path);
	}
}
