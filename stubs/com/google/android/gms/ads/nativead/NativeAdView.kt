// Plain stand-in for Google Mobile Ads' native ad view (an ad service): holds the asset views; setNativeAd records the ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    private var currentAd: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        currentAd = ad
    }
}
