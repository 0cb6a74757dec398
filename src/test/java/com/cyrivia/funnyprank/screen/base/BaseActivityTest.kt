/*
 * Checks how an activity handles saved state from another process. A recreate within the same
 * process starts nothing. The Bundle filled by that recreate has its pid entry changed before a
 * second build reads it, and that build must restart the splash screen.
 */
package com.cyrivia.funnyprank.screen.base

import android.content.Intent
import android.os.Bundle
import com.cyrivia.funnyprank.screen.language.activity.LanguageActivity
import com.cyrivia.funnyprank.screen.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun restoreInAnotherProcessRestartsSplash() {
        val app = RuntimeEnvironment.getApplication()
        val saved = Bundle()
        // Recreated in the same process (e.g. rotation): no restart.
        Robolectric.buildActivity(LanguageActivity::class.java).setup().recreate().saveInstanceState(saved)
        // nextStartedActivity removes what it returns from the queue, so null here means neither
        // setup nor recreate started any screen.
        assertNull(shadowOf(app).nextStartedActivity)

        // The saved state comes back in a new process, whose pid differs from the saved one.
        saved.putInt("my_pid", saved.getInt("my_pid") + 1)
        Robolectric.buildActivity(LanguageActivity::class.java).setup(saved)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // Together these flags make the splash start a new task and clear the restored screen's
        // stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }
}
