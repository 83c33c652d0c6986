// Replacement for AndEngine's TMXTile, which no registry serves: one cell of a layer.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXTile {

	private final int mGID;

	TMXTile(final int pGID) {
		mGID = pGID;
	}

	public TMXProperties getTMXTileProperties(final TMXTiledMap pTMXTiledMap) {
		return pTMXTiledMap.getTileProperties(mGID);
	}
}
