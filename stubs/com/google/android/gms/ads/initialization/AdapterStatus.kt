// Plain stand-in for Google Mobile Ads' adapter status (an ad service).
package com.google.android.gms.ads.initialization

class AdapterStatus(val description: String, val latency: Int)
