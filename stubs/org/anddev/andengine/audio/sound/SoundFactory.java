// Replacement for AndEngine's SoundFactory, which no registry serves: reads a sound from the app's
// assets and hands it on to Android's SoundPool.
package org.anddev.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Throws IOException when the asset is missing. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final AssetFileDescriptor descriptor = pContext.getAssets().openFd(sAssetBasePath + pAssetPath);
		try {
			// Unlike AndEngine, whose factory also adds the sound to the manager, this only loads
			// it.
			return new Sound(pSoundManager.mSoundPool, pSoundManager.mSoundPool.load(descriptor, 1));
		} finally {
			descriptor.close();
		}
	}
}
