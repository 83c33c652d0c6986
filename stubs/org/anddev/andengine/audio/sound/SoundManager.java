// Stand-in for AndEngine's SoundManager, which no registry serves: it keeps the Android SoundPool
// that the sounds of SoundFactory are handed on to.
package org.anddev.andengine.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {

	final SoundPool mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
}
