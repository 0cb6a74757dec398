// Plain stand-in for Google Mobile Ads' full-screen content callback (an ad service).
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
