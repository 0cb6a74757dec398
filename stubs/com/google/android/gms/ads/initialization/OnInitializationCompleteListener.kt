// Plain stand-in for Google Mobile Ads' initialisation listener (an ad service).
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
