// Plain stand-in for Google Mobile Ads' AdError (an ad service).
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
