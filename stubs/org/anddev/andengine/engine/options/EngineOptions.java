// Stand-in for AndEngine's EngineOptions, which no registry serves: part of a whole engine, kept
// to the members the race calls.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE
	}

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Object pCamera) {
	}

	/**
	 * The flag is dropped; AndEngine's EngineOptions keeps it.
	 */
	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
