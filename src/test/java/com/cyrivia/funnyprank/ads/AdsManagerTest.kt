/*
 * Robolectric tests of AdsManager's interstitial and rewarded flows. They assert the exact order
 * of listener callbacks, the Adjust revenue log lines and the state AdsManager keeps between
 * shows. AdsManager's state lives in static fields shared by the whole process, so setUp resets
 * them by reflection before each test. The main looper is driven by hand, so loads, shows and
 * delayed dismissals happen only when a test idles it.
 */
package com.cyrivia.funnyprank.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.screen.favorite.FavoriteActivity
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    /**
     * Callback names in arrival order, so tests compare whole sequences rather than counts.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : AdsListener, AdsRewardListener {
        override fun onAdDismissed() { calls += "dismissed" }
        override fun onWaitAds() { calls += "wait" }
        override fun onReceiverCoin() { calls += "coin" }
        override fun onRewardDismissed() { calls += "rewardDismissed" }
        override fun onWaitReward() { calls += "waitReward" }
    }
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // AdsManager is process-wide: start each test with nothing cached or parked.
        for (name in listOf("mInterstitialAd", "mActivity", "mAdsListener", "mRewardedAd", "mAdsRewardListener", "mActivityReward"))
            set(name, null)
        for (name in listOf("mLoadFail", "mWaitLoading", "mIsDismissSplashAds", "mLoadRewardFail", "mWaitRewardLoading"))
            set(name, false)
        // A last show at time 0 lies far beyond any cooldown, so no earlier show holds back the
        // first one in a test.
        AdsManager.LastTimeShowAds = 0
        AdsManager.AdsType = 0
        AdsManager.IsShowInterAds = true
        AdsManager.IsShowRewardAds = true
        AdsManager.IsShowBannerAds = true
        AdsManager.IsShowNativeFavoriteAds = true
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun field(name: String) = AdsManager::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * null as the receiver works because the fields are static on the AdsManager class.
     */
    private fun set(name: String, value: Any?) = field(name).set(null, value)

    /**
     * Zero runs only tasks already due; a larger value moves the looper clock forward so delayed
     * posts run too.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Tests clear the log before acting so older Adjust lines do not count.
     */
    private fun revenueLogged() =
        ShadowLog.getLogsForTag("Adjust").any { it.msg.startsWith("trackAdRevenue") && it.msg.contains("USD") }

    @Test
    fun interstitialBetweenScreensReportsRevenueAndEmptySlotsHide() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AdsManager.loadAds(home)
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.adView).visibility)
        ShadowLog.clear()
        home.findViewById<View>(R.id.btnFavorite).performClick()
        // Right after the click nothing has started: navigation waits for the ad to finish.
        assertNull(shadowOf(home).nextStartedActivity)
        idle(1000)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(FavoriteActivity::class.java.name, next.component!!.className)
        assertTrue(revenueLogged())
        // AdsType 1 marks the last ad as an interstitial, which the cooldown test relies on.
        assertEquals(1, AdsManager.AdsType)
        val favorite = Robolectric.buildActivity(FavoriteActivity::class.java, next).setup().get()
        idle()
        assertEquals(View.GONE, favorite.findViewById<View>(R.id.myTemplate).visibility)
    }

    @Test
    fun cooldownGapDependsOnTheKindOfTheLastAd() {
        AdsManager.loadAds(activity)
        idle()
        AdsManager.DistanceTimeShowSameAds = 100
        AdsManager.DistanceTimeShowOtherAds = 10
        // The last ad was 50 seconds ago. With AdsType 1 the 100-second gap applies, and 50 < 100,
        // so the listener is dismissed at once and no ad plays.
        AdsManager.LastTimeShowAds = System.currentTimeMillis() / 1000 - 50
        AdsManager.AdsType = 1
        ShadowLog.clear()
        AdsManager.showAds(activity, listener)
        assertEquals(listOf("dismissed"), calls)
        idle(1000)
        assertEquals(false, revenueLogged())

        // With AdsType 0 the 10-second gap applies and 50 ≥ 10, so the ad shows. The dismiss comes
        // only after the looper runs, revenue is logged and LastTimeShowAds moves to about now.
        AdsManager.AdsType = 0
        AdsManager.showAds(activity, listener)
        assertEquals(1, calls.size)
        idle(1000)
        assertEquals(listOf("dismissed", "dismissed"), calls)
        assertTrue(revenueLogged())
        assertEquals(1, AdsManager.AdsType)
        assertTrue(AdsManager.LastTimeShowAds >= System.currentTimeMillis() / 1000 - 5)
    }

    @Test
    fun eachInterstitialPathTellsTheListener() {
        // Nothing is loaded yet, so showAds dismisses at once.
        AdsManager.showAds(activity, listener)
        assertEquals(listOf("dismissed"), calls)

        calls.clear()
        // The splash request waits for a load instead of dismissing; its dismiss arrives once
        // loadAds completes.
        AdsManager.showSplashAds(activity, listener)
        assertEquals(listOf<String>(), calls)
        AdsManager.loadAds(activity)
        idle()
        assertEquals(listOf("dismissed"), calls)

        calls.clear()
        AdsManager.showSplashAds(activity, listener)
        idle()
        assertEquals(listOf("dismissed"), calls)

        calls.clear()
        // showAlwaysAds reports wait at once and dismisses only after 1.5 seconds of looper time.
        AdsManager.showAlwaysAds(activity, listener)
        assertEquals(listOf("wait"), calls)
        idle(1500)
        assertEquals(listOf("wait", "dismissed"), calls)
    }

    @Test
    fun rewardedAdGrantsTheCoinThenDismisses() {
        // Before any load the request only reports waitReward.
        AdsManager.showAdsReward(activity, listener)
        assertEquals(listOf("waitReward"), calls)
        AdsManager.loadRewardAds(activity)
        idle()
        calls.clear()
        AdsManager.showAdsReward(activity, listener)
        idle()
        assertEquals(listOf("coin", "rewardDismissed"), calls)
    }

    @Test
    fun rewardedListenerHearsEachEndAndAShownAdIsNotShownAgain() {
        AdsManager.loadRewardAds(activity)
        AdsManager.showAdsReward(activity, listener)
        idle()
        // Asked while still loading, the listener hears waitReward twice before the ad plays and
        // pays out.
        assertEquals(listOf("waitReward", "waitReward", "coin", "rewardDismissed"), calls)

        // A second request right after a dismiss waits for the reload.
        calls.clear()
        AdsManager.showAdsReward(activity, listener)
        // One task runs the shown ad to its end; the reload it starts is still pending, so the
        // next request waits.
        shadowOf(Looper.getMainLooper()).runOneTask()
        AdsManager.showAdsReward(activity, listener)
        assertEquals(listOf("coin", "rewardDismissed", "waitReward"), calls)
        idle()
        assertEquals(listOf("coin", "rewardDismissed", "waitReward", "waitReward", "coin", "rewardDismissed"), calls)

        calls.clear()
        AdsManager.showAdsReward(activity, listener)
        val ad = field("mRewardedAd").get(null) as RewardedAd
        ad.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "not shown", "test"))
        // A failed show reports only the dismiss, with no coin.
        assertEquals(listOf("rewardDismissed"), calls)
    }
}
