package com.cyrivia.funnyprank.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.welcome.WelcomeBackActivity
import com.cyrivia.funnyprank.screen.splash.SplashActivity
import com.cyrivia.funnyprank.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps one app-open ad and opens WelcomeBackActivity, which shows it, each time the app comes
 * back to the foreground.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {
    private var mAppOpenAd: AppOpenAd? = null
    private var mIsLoading = false
    private var mCurrentActivity: Activity? = null
    // Activities between onStart and onStop; empty means the app is in the background.
    private val mStartedActivities = mutableSetOf<Activity>()
    private var mHasBeenInForeground = false
    private var mOpenAdsListener: (() -> Unit)? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun setOpenAdsListener(listener: () -> Unit) {
        mOpenAdsListener = listener
    }

    fun fetchAd() {
        if (mIsLoading || mAppOpenAd != null) return
        mIsLoading = true
        AppOpenAd.load(
            application,
            application.getString(R.string.prank_open_id),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    mIsLoading = false
                    mAppOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    mIsLoading = false
                }
            })
    }

    /**
     * Shows the loaded ad over the current activity; the listener runs once it closes, or at once
     * when there is no ad. The next ad is fetched either way.
     */
    fun showAdIfAvailable() {
        val ad = mAppOpenAd
        val activity = mCurrentActivity
        if (ad == null || activity == null) {
            onAdClosed()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdClosed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdClosed()
            }
        }
        ad.show(activity)
    }

    private fun onAdClosed() {
        mAppOpenAd = null
        mOpenAdsListener?.invoke()
        fetchAd()
    }

    override fun onActivityStarted(activity: Activity) {
        val isBackToForeground = mStartedActivities.isEmpty() && mHasBeenInForeground
        mStartedActivities.add(activity)
        mHasBeenInForeground = true
        if (isBackToForeground && AdsManager.IsShowOpenAds && Utils.IsReadyShowOpenAds &&
            activity !is SplashActivity && activity !is WelcomeBackActivity
        ) {
            activity.startActivity(Intent(activity, WelcomeBackActivity::class.java))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        mStartedActivities.remove(activity)
    }

    // The activity is current from its onCreate, so WelcomeBackActivity can show the ad there.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mCurrentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        mCurrentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (mCurrentActivity === activity) mCurrentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
