package org.andengine.extension.a.a.a.a.a;

import android.content.res.AssetManager;
import android.util.SparseArray;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the engine's texture pack loader. It reads an asset XML of the form
 * {@code <texture file="image.png"><textureregion id="0" x="0" y="0" width="8" height="8"
 * rotated="false"/>...</texture>}, the image path being relative to the XML's folder.
 */
public class c {
	private final org.andengine.opengl.c.c manager;

	public c(org.andengine.opengl.c.c manager) {
		this.manager = manager;
	}

	public b a(final AssetManager assets, String path) throws org.andengine.extension.a.a.a.a.a.a.a {
		try (InputStream in = assets.open(path)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			org.andengine.opengl.c.b.a texture = null;
			SparseArray<j> regions = new SparseArray<j>();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				// Only the texture's file and each region's id, x, y, width, height and rotated
				// are read; the engine's parser also reads filter, wrap, pixel format,
				// premultiplied-alpha, src and trim attributes.
				if ("texture".equals(parser.getName())) {
					final String image = path.substring(0, path.lastIndexOf('/') + 1)
							+ parser.getAttributeValue(null, "file");
					texture = new org.andengine.opengl.c.b.a(manager, () -> assets.open(image));
				} else if ("textureregion".equals(parser.getName())) {
					regions.put(Integer.parseInt(parser.getAttributeValue(null, "id")), new j(texture,
							Float.parseFloat(parser.getAttributeValue(null, "x")),
							Float.parseFloat(parser.getAttributeValue(null, "y")),
							Float.parseFloat(parser.getAttributeValue(null, "width")),
							Float.parseFloat(parser.getAttributeValue(null, "height")),
							Boolean.parseBoolean(parser.getAttributeValue(null, "rotated"))));
				}
			}
			return new b(texture, new i(regions));
		} catch (Exception e) {
			throw new org.andengine.extension.a.a.a.a.a.a.a(e);
		}
	}
}
