// Replacement for AndEngine's TMX loader, which no registry serves. It reads for real the plain
// form of a Tiled map that the race uses: an orthogonal map, an embedded tileset whose tiles carry
// properties, and layers whose data is CSV.
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.xmlpull.v1.XmlPullParser;

public class TMXLoader {

	/**
	 * The context and texture manager are ignored here, and no tileset image is loaded as a
	 * texture, unlike AndEngine's loader.
	 */
	public TMXLoader(final Context pContext, final TextureManager pTextureManager) {
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				return load(in);
			} finally {
				in.close();
			}
		} catch (final Exception e) {
			throw new TMXLoadException("Could not load the TMX map " + pAssetPath, e);
		}
	}

	private static TMXTiledMap load(final InputStream pInputStream) throws Exception {
		final XmlPullParser parser = Xml.newPullParser();
		parser.setInput(pInputStream, null);
		TMXTiledMap map = null;
		int firstGID = 1, tileGID = 0, layerWidth = 0, layerHeight = 0;
		boolean inTile = false;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			final String tag = parser.getName();
			if (tag.equals("map")) {
				if (!"orthogonal".equals(parser.getAttributeValue(null, "orientation"))) {
					throw new IllegalArgumentException("Only orthogonal maps are read");
				}
				map = new TMXTiledMap(integer(parser, "tilewidth"), integer(parser, "tileheight"));
			} else if (tag.equals("tileset")) {
				firstGID = integer(parser, "firstgid");
				inTile = false;
			} else if (tag.equals("tile")) {
				tileGID = firstGID + integer(parser, "id");
				inTile = true;
			} else if (tag.equals("layer")) {
				layerWidth = integer(parser, "width");
				layerHeight = integer(parser, "height");
				inTile = false;
			} else if (tag.equals("property") && inTile) {
				map.addTileProperty(tileGID, parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
			} else if (tag.equals("data")) {
				if (!"csv".equals(parser.getAttributeValue(null, "encoding"))) {
					throw new IllegalArgumentException("Only CSV layer data is read");
				}
				final String[] cells = parser.nextText().trim().split("\\s*,\\s*");
				if (cells.length != layerWidth * layerHeight) {
					throw new IllegalArgumentException("The layer holds " + cells.length + " cells, not " + layerWidth * layerHeight);
				}
				final int[] gids = new int[cells.length];
				for (int i = 0; i < cells.length; i++) {
					gids[i] = Integer.parseInt(cells[i]);
				}
				map.getTMXLayers().add(new TMXLayer(map, layerWidth, layerHeight, gids));
			}
		}
		if (map == null || map.getTMXLayers().isEmpty()) {
			throw new IllegalArgumentException("No map with a layer");
		}
		return map;
	}

	private static int integer(final XmlPullParser pParser, final String pAttribute) {
		return Integer.parseInt(pParser.getAttributeValue(null, pAttribute));
	}
}
