package com.ironsource.mediationsdk.c

import com.ironsource.mediationsdk.logger.IronLog

import kotlin.jvm.JvmStatic

object a_2 {
    // Returns the primary value, or the alternate when the primary is null.
    @JvmStatic
    fun <T> a(primary: T?, alternate: T?): T? {
        // Null when both are null.
        return primary ?: alternate
    }

    // Returns true for a non-null object, otherwise logs the message and returns false.
    @JvmStatic
    fun a(obj: Any?, message: String): Boolean {
        // The log call happens only on the null path.
        return obj?.let { true } ?: run {
            IronLog.API.error(message)
            false
        }
    }
}
