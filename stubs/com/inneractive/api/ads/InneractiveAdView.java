// Stand-in for the ad SDK's view (com.inneractive.api.ads), which no registry serves. There is no
// ad network here: once the view is shown it tells its listener that no ad was received. With no ad
// to show it takes no height.
package com.inneractive.api.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InneractiveAdView extends View {

	private InneractiveAdEventsListener listener;

	public InneractiveAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRefreshInterval(int seconds) {
	}

	public void setListener(InneractiveAdEventsListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onFailedToReceiveAd(InneractiveAdView.this);
				}
			}
		});
	}
}
