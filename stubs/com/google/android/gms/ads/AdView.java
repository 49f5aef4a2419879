// Stand-in for the Google Mobile Ads SDK, an ad service: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A view that shows nothing and takes no room. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Fetches nothing in this stub, unlike the SDK's loadAd.
	 */
	public void loadAd(AdRequest request) {
	}
}
