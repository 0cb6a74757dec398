// Plain stand-in for Adjust's log level (ad attribution).
package com.adjust.sdk

enum class LogLevel {
    VERBOSE
}
