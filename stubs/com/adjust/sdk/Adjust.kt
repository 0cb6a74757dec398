// Plain stand-in for Adjust (ad attribution): each call writes what it is given to android.util.Log; nothing is sent.
package com.adjust.sdk

import android.util.Log

object Adjust {
    private const val TAG = "Adjust"

    @JvmStatic
    fun initSdk(config: AdjustConfig) {
        Log.d(TAG, "initSdk $config")
    }

    @JvmStatic
    fun onResume() {
        Log.d(TAG, "onResume")
    }

    @JvmStatic
    fun onPause() {
        Log.d(TAG, "onPause")
    }

    @JvmStatic
    fun trackAdRevenue(adRevenue: AdjustAdRevenue) {
        Log.d(TAG, "trackAdRevenue $adRevenue")
    }
}
