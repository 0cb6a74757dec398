// Plain stand-in for Google Mobile Ads' AdValue, the value of a paid event (an ad service).
package com.google.android.gms.ads

class AdValue(val valueMicros: Long, val currencyCode: String)
