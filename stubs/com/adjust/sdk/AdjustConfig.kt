// Plain stand-in for Adjust's configuration (ad attribution): holds what it is given.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    private var level: LogLevel? = null

    fun setLogLevel(level: LogLevel) {
        this.level = level
    }

    override fun toString(): String = "AdjustConfig(appToken=$appToken, environment=$environment, logLevel=$level)"

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
