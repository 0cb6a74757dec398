package com.cyrivia.funnyprank

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app's start on this machine, where Robolectric is the Android host (README: "Start the app").
 * Launches the manifest's launcher activity with the app's own Application and runs the main
 * looper until the splash hands over, printing each activity it reaches. Not a test: surefire
 * runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens++ < 2) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            println("Reached activity: ${screen.simpleName}")
            Robolectric.buildActivity(screen, intent).setup()
            intent = null
            for (second in 1..30) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                intent = shadowOf(app).nextStartedActivity ?: continue
                break
            }
        }
    }
}
