// Replacement for Firebase Remote Config's settings: only the minimum fetch interval, which the replacement keeps and does not use.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 0L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            interval = seconds
            return this
        }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(interval)
    }
}
