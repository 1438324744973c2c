package org.andengine.opengl.c.b;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the engine's bitmap texture: its size is read from the image that it opens. */
public class a extends org.andengine.opengl.c.a_2 {
	private final int width;
	private final int height;

	public a(org.andengine.opengl.c.c manager, org.andengine.d.a.b.a.a opener) throws IOException {
		super(manager);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = opener.a()) {
			BitmapFactory.decodeStream(in, null, options);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("not an image");
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	public int b() {
		return width;
	}

	public int c() {
		return height;
	}
}
