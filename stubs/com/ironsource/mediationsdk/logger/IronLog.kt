// Plain stand-in for ironSource's logger: error(message) writes to android.util.Log.e under the entry's name.
package com.ironsource.mediationsdk.logger

import android.util.Log

enum class IronLog {
    API;

    fun error(message: String) {
        Log.e("IronLog.$name", message)
    }
}
