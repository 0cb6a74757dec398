/*
 * Robolectric tests of the splash's hand-over. launch() starts SplashActivity with the manifest's
 * launcher intent. It checks that nothing starts within 900 ms, then after one more second that
 * the splash is finishing, and returns the splash and the started intent. The tests set static
 * AdsManager and Constants fields beforehand, and the asserts show which of them the splash
 * overwrites.
 */
package com.cyrivia.funnyprank.screen.splash

import android.content.Intent
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.language.activity.LanguageActivity
import com.cyrivia.funnyprank.utils.Constants
import com.cyrivia.funnyprank.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built from the package manager, so the test uses whatever activity the manifest declares as
     * launcher; !! fails the test if there is none.
     */
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Launches the manifest's launcher; returns the splash and the screen it hands over to. */
    private fun launch(): Pair<SplashActivity, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        // Together with the next check this bounds the hand-over to between 900 and 1900 ms after
        // creation.
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        return splash to shadowOf(app).nextStartedActivity
    }

    @Test
    fun languageOnFirstLaunchThenHomeInSavedLanguageAfterSplashAd() {
        // These values differ from the ones asserted after the first launch, so matching those
        // asserts shows the splash replaced them.
        AdsManager.DistanceTimeShowOtherAds = 0
        AdsManager.AdsType = 0
        Constants.isHasIntro = false
        Constants.MAX_TIME_AT_SPLASH = 6000L
        val (_, first) = launch()
        assertEquals(LanguageActivity::class.java.name, first.component!!.className)
        // remote_config_defaults.xml's values, and the splash interstitial was shown and dismissed
        assertEquals(3, AdsManager.DistanceTimeShowOtherAds)
        assertTrue(Constants.isHasIntro)
        assertEquals(1, AdsManager.AdsType)

        // With first-open recorded and "fr" saved, the next launch goes to HomeActivity and
        // resources resolve in French ("Suivant" for R.string.txt_next).
        Utils.setValueBoolean(Constants.HAS_OPEN_APP_FIRST_TIME, true, app)
        Utils.setIOSCountryData("fr", app)
        val (splash, later) = launch()
        assertEquals(HomeActivity::class.java.name, later.component!!.className)
        assertEquals("Suivant", splash.getString(R.string.txt_next))
    }

    @Test
    fun handsOverOnceAndNotAfterTheUserLeft() {
        // The timer ends before the splash ad is asked for.
        Constants.MAX_TIME_AT_SPLASH = 500L
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        // Seven seconds is well past the 500 ms timer. The second read returning null shows
        // exactly one screen was started.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)

        // Back before the timer ends.
        Constants.MAX_TIME_AT_SPLASH = 6000L
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        // Back is pressed and the splash destroyed before its 6000 ms timer ends; seven seconds
        // later nothing has been started.
        controller.get().onBackPressedDispatcher.onBackPressed()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
