// Stand-in for the ad SDK's listener (com.inneractive.api.ads), which no registry serves: what an
// ad view tells the app.
package com.inneractive.api.ads;

public interface InneractiveAdEventsListener {

	void onReceiveAd(InneractiveAdView adView);

	void onFailedToReceiveAd(InneractiveAdView adView);

	void onClickAd(InneractiveAdView adView);
}
