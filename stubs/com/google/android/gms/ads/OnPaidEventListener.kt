// Plain stand-in for Google Mobile Ads' paid-event listener (an ad service).
package com.google.android.gms.ads

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}
