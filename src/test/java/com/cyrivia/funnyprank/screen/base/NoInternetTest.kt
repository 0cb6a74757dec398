/*
 * Checks that the no-internet dialog appears when the network drops and goes away when it returns,
 * on the home screen and on the player. connect fakes the active network through Robolectric's
 * ConnectivityManager shadow, broadcasts the change and runs the main looper before the
 * assertions. On home, the test also checks that reconnecting replaces the banner AdView's ad
 * listener.
 */
package com.cyrivia.funnyprank.screen.base

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.player.PlayerActivity
import com.cyrivia.funnyprank.widget.dialog.NoInternetDialog
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class NoInternetTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Installs a Wi-Fi NetworkInfo whose detailed state and isConnected flag both follow on, and
     * marks it available either way.
     */
    private fun connect(on: Boolean) {
        val state = if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(app.getSystemService(ConnectivityManager::class.java))
            .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, on))
        // The suppression only silences the deprecation warning; in this test, the broadcast is
        // how the screens learn of the change.
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Broadcasts are delivered on the main looper, so idling it lets the receivers act before
        // the caller looks for dialogs.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun offlineDialogShowsThenGoesAndBannerReloads() {
        // Set before the screen is built, since the home screen reads this flag while setting up
        // its banner.
        AdsManager.IsShowBannerAds = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val adView = home.findViewById<AdView>(R.id.adView)
        // Even with banners on, the banner view starts hidden.
        assertEquals(View.GONE, adView.visibility)

        connect(false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NoInternetDialog && dialog.isShowing)

        // Keeps the listener set before reconnecting, so assertNotSame below proves that
        // reconnecting put a new one on the same AdView.
        val banner = adView.adListener
        connect(true)
        assertFalse(dialog.isShowing)
        assertNotSame(banner, adView.adListener)
    }

    @Test
    fun offlineDialogGoesOnThePlayerToo() {
        val url = "https://storage.example//app/funnyprank/Audio/1/air_horn_1.mp3"
        // ShadowMediaPlayer only prepares sources it has info for, so the url is registered with a
        // 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
        // The extras match those the detail screen is checked to send to the player, with an empty
        // urlNew.
        val intent = Intent(app, PlayerActivity::class.java).putExtra("ID", 1).putExtra("CATEGORY_ID", 1)
            .putExtra("NAME", "Air Horn 1").putExtra("AUDIO_PATH", url).putExtra("urlNew", "")
        Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        connect(false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NoInternetDialog && dialog.isShowing)
        connect(true)
        assertFalse(dialog.isShowing)
    }
}
