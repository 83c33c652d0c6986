// Stand-in for AndEngine's Engine, which no registry serves: a whole game engine is not rebuilt
// here. It only hands the race its sound manager and texture manager.
package org.anddev.andengine.engine;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {

	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();

	/**
	 * The options are ignored, unlike AndEngine's Engine.
	 */
	public Engine(final EngineOptions pEngineOptions) {
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}
}
