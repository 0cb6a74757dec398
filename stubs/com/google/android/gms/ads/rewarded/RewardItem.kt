// Plain stand-in for Google Mobile Ads' reward item (an ad service).
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String)
