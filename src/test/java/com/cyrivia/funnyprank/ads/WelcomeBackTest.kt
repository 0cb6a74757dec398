/*
 * Checks the app-open path: with open ads allowed and an ad fetched, HomeActivity goes to the
 * background and comes back. That return starts WelcomeBackActivity, which finishes itself once
 * the main looper runs its queued work.
 */
package com.cyrivia.funnyprank.ads

import com.cyrivia.funnyprank.ads.welcome.WelcomeBackActivity
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WelcomeBackTest {
    @Test
    fun returnToForegroundShowsAppOpenAdThenCloses() {
        AdsManager.IsShowOpenAds = true
        // The flag is process-wide and false while another full-screen ad is up, so the test sets
        // it.
        Utils.IsReadyShowOpenAds = true
        ShadowLooper.idleMainLooper()
        MyApplication.appOpenManager!!.fetchAd()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(home.get()).nextStartedActivity)

        // Pause, stop and start stand in for leaving the app and coming back; only the return
        // launches the welcome screen.
        home.pause().stop().start()
        val next = shadowOf(home.get()).nextStartedActivity
        assertEquals(WelcomeBackActivity::class.java.name, next.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeBackActivity::class.java, next).create().get()
        assertFalse(welcome.isFinishing)
        ShadowLooper.idleMainLooper()
        assertTrue(welcome.isFinishing)
    }
}
