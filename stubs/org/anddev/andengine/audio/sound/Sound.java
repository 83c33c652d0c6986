// Replacement for AndEngine's Sound, which no registry serves: plays and stops a sound loaded into
// Android's SoundPool.
package org.anddev.andengine.audio.sound;

import android.media.SoundPool;

public class Sound {

	private final SoundPool mSoundPool;
	private final int mSoundID;
	private int mStreamID;

	Sound(final SoundPool pSoundPool, final int pSoundID) {
		mSoundPool = pSoundPool;
		mSoundID = pSoundID;
	}

	public void play() {
		mStreamID = mSoundPool.play(mSoundID, 1, 1, 1, 0, 1);
	}

	public void stop() {
		mSoundPool.stop(mStreamID);
	}
}
