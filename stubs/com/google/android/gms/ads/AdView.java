/*
 * Plain stand-in for the ad service's banner view: an empty View that the layouts place under the
 * id adView. It loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		// Unlike the real AdView, this ignores the adSize and adUnitId layout attributes.
		super(context, attrs);
	}

	/** Accepts the request and loads nothing. */
	public void loadAd(AdRequest adRequest) {
	}
}
