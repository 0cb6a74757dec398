// Plain stand-in for Google Mobile Ads' AdListener, for banner and native loads (an ad service).
package com.google.android.gms.ads

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
