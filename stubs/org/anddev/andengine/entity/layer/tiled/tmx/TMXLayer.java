// Replacement for AndEngine's TMXLayer, which no registry serves: the cells of one layer of a
// loaded map, looked up by pixel.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXLayer {

	private final TMXTiledMap mTMXTiledMap;
	private final int mWidth;
	private final int mHeight;
	private final int[] mGIDs;

	TMXLayer(final TMXTiledMap pTMXTiledMap, final int pWidth, final int pHeight, final int[] pGIDs) {
		mTMXTiledMap = pTMXTiledMap;
		mWidth = pWidth;
		mHeight = pHeight;
		mGIDs = pGIDs;
	}

	/** The tile of the cell at pixel (pX, pY) of the map, or null outside the map. */
	public TMXTile getTMXTileAt(final float pX, final float pY) {
		final int column = (int) Math.floor(pX / mTMXTiledMap.mTileWidth);
		final int row = (int) Math.floor(pY / mTMXTiledMap.mTileHeight);
		if (column < 0 || row < 0 || column >= mWidth || row >= mHeight) {
			return null;
		}
		return new TMXTile(mGIDs[row * mWidth + column]);
	}
}
