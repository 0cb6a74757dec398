// Plain stand-in for Google Mobile Ads' app-open ad (an ad service): every load succeeds; show reports
// shown and dismissed, posted on the main looper.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            val callback = fullScreenContentCallback
            callback?.onAdShowedFullScreenContent()
            callback?.onAdDismissedFullScreenContent()
        }
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(error: LoadAdError) {}
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(object : AppOpenAd() {}) }
        }
    }
}
