// Plain stand-in for Google Mobile Ads' initialisation status (an ad service).
package com.google.android.gms.ads.initialization

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)
