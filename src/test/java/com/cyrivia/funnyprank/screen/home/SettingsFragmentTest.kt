/*
 * Opens the home screen's settings page and checks two things. The vibration switch keeps its
 * state in Settings.vibration across screen starts. The share, rate, feedback and language buttons
 * send the expected intents. settings builds a new HomeActivity on each call, so a second call
 * shows what a new start reads. The last step makes Robolectric resolve started activities, which
 * sends rating to the market: address.
 */
package com.cyrivia.funnyprank.screen.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.screen.language.activity.LanguageActivity
import com.cyrivia.funnyprank.utils.Settings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @Before
    fun setUp() = HomeFlow.reset()

    /**
     * Running the looper after the tab click lets the pager settle on the settings page before its
     * views are read.
     */
    private fun settings(): HomeActivity = HomeFlow.start(HomeActivity::class.java).also {
        it.findViewById<View>(R.id.tab_setting).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun vibrationKeptAcrossStartsShareRateFeedbackLanguage() {
        val home = settings()
        fun tap(id: Int): Intent {
            home.findViewById<View>(id).performClick()
            return shadowOf(home).nextStartedActivity
        }
        val vibration = home.findViewById<CompoundButton>(R.id.btnSwitchVibration)
        // Vibration starts on; one click turns off the stored setting, and a new screen's switch
        // shows it off.
        assertTrue(vibration.isChecked)
        vibration.performClick()
        assertFalse(Settings.vibration)
        assertFalse(settings().findViewById<CompoundButton>(R.id.btnSwitchVibration).isChecked)

        // The store page without a scheme: the share text ends with it, and rating opens it over
        // https.
        val storePage = "play.google.com/store/apps/details?id=" + home.packageName
        val share = tap(R.id.btnShare)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share wraps a text intent in a chooser, so the text is read from the inner EXTRA_INTENT.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(storePage))

        val rate = tap(R.id.btnRateUs)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://$storePage", rate.dataString)

        // Feedback is a chooser too. Its inner intent is a mailto: SENDTO whose address and
        // subject come from string resources, and the subject is formatted with the app name.
        val mail = tap(R.id.btnFeedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(home.getString(R.string.txt_email_feedback)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(home.getString(R.string.txt_help_to_improve_us_email_subject, home.getString(R.string.app_name)),
            mail.getStringExtra(Intent.EXTRA_SUBJECT))

        home.findViewById<View>(R.id.btnLanguage).performClick()
        // The language screen opens after the interstitial delay, which HomeFlow.next runs past.
        assertEquals(LanguageActivity::class.java.name, HomeFlow.next(home)!!.component!!.className)

        // With no app for the web page, rating opens the store app.
        val store = "market://details?id=" + home.packageName
        // With checkActivities on, startActivity throws when no activity resolves the intent. Only
        // the market: intent is registered here, so the https page cannot open and rating uses the
        // market address.
        shadowOf(home.application).checkActivities(true)
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(store)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store.app"; name = "Store" } })
        assertEquals(store, tap(R.id.btnRateUs).dataString)
    }
}
