package com.cyrivia.funnyprank.utils

import android.content.Context
import com.cyrivia.funnyprank.ads.MyApplication

/**
 * App settings kept in the app's "Prank" preferences file.
 */
object Settings {
    private val preferences
        get() = MyApplication.getContext().getSharedPreferences("Prank", Context.MODE_PRIVATE)

    // Vibration is on until the user turns it off.
    var vibration: Boolean
        get() = preferences.getBoolean(Constants.VIBRATION, true)
        set(value) = preferences.edit().putBoolean(Constants.VIBRATION, value).apply()
}
