// Stand-in for AndEngine's TextureManager, which no registry serves: part of a whole engine; the
// race only hands it to the TMX loader.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
}
