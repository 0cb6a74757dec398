// Plain stand-in for Google Mobile Ads' rewarded load callback (an ad service).
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
