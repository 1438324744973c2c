/*
 * An entity placed at x 66.5 and y (1080 - 738) * 0.5 = 171. It finds the service handler through
 * its parent chain.
 */
package com.vm.android.wallpaper;

import android.os.Handler;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;

public class WallpaperScene extends a_2 {
	public WallpaperScene(org.andengine.opengl.c.d.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(66.5f, (1080 - 738) * 0.5f, pTextureRegion,
				pVertexBufferObjectManager);
	}

	protected final Handler findHandler() {
		c_2 parent = k();

		// There is no null check, so this entity must sit under a WallpaperEntityScene somewhere
		// among its ancestors.
		while (!(parent instanceof WallpaperEntityScene)) {
			parent = parent.k();
		}

		return ((WallpaperEntityScene) parent).getService().getHandler();
	}
}
