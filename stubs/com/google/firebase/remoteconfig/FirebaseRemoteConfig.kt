// Replacement for Firebase Remote Config. There is no server: setDefaultsAsync reads the
// <defaultsMap><entry><key/><value/></entry></defaultsMap> XML resource, fetchAndActivate completes
// unsuccessfully, and the getters return those defaults (0, false or "" for a missing key).
// The resources are read through the running Application, which android.app.ActivityThread's
// currentApplication() returns (on a device and under Robolectric alike); no initialisation call is needed.
// The Tasks are play-services-tasks' own.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        defaults.clear()
        val parser = currentApplication().resources.getXml(resourceId)
        var tag = ""
        var key = ""
        var value = ""
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> {
                    if (tag == "key") key = parser.text
                    if (tag == "value") value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        defaults[key] = value
                        key = ""
                        value = ""
                    }
                    tag = ""
                }
            }
            event = parser.next()
        }
        parser.close()
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(Exception("No remote config server; the defaults stay in effect"))

    fun getLong(key: String): Long = defaults[key]?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = (defaults[key] ?: "").lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getString(key: String): String = defaults[key] ?: ""

    companion object {
        private val single = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = single

        private fun currentApplication(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
