// Plain stand-in for Google Mobile Ads' MobileAds (an ad service): initialize reports ready, posted on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        val status = InitializationStatus(mapOf(MobileAds::class.java.name to AdapterStatus("Ready (stand-in)", 0)))
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(status) }
    }
}
