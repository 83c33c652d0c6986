// Replacement for AndEngine's TMXTiledMap, which no registry serves: the tile size, the layers and
// the properties of each tile of a loaded map.
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.util.SparseArray;

import java.util.ArrayList;

public class TMXTiledMap {

	private static final TMXProperties NO_PROPERTIES = new TMXProperties();

	final int mTileWidth;
	final int mTileHeight;
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final SparseArray<TMXProperties> mTileProperties = new SparseArray<TMXProperties>();

	TMXTiledMap(final int pTileWidth, final int pTileHeight) {
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return mTMXLayers;
	}

	void addTileProperty(final int pGID, final String pName, final String pValue) {
		TMXProperties properties = mTileProperties.get(pGID);
		if (properties == null) {
			properties = new TMXProperties();
			mTileProperties.put(pGID, properties);
		}
		properties.put(pName, pValue);
	}

	/** A cell without a tile (gid 0), or a tile without properties, has no properties. */
	TMXProperties getTileProperties(final int pGID) {
		return mTileProperties.get(pGID, NO_PROPERTIES);
	}
}
