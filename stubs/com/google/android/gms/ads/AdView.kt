// Plain stand-in for Google Mobile Ads' banner view (an ad service): every load reports no fill, posted on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }
}
