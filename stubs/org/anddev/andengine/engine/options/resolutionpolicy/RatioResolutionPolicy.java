// Stand-in for AndEngine's RatioResolutionPolicy, which no registry serves: part of a whole
// engine, kept to the constructor the race calls.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	/**
	 * The ratio is not kept, unlike AndEngine's policy.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
