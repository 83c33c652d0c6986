// Replacement for AndEngine's TMX properties, which no registry serves: the name and value pairs
// that the map gives a tile.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.HashMap;

public class TMXProperties extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;

	public boolean containsTMXProperty(final String pName, final String pValue) {
		return pValue.equals(get(pName));
	}
}
