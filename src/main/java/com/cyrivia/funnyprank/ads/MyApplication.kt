/*
 * Application subclass that sets up process-wide services at startup. onCreate stores itself in
 * the companion object, starts Mobile Ads and creates an AppOpenManager once that finishes, then
 * configures Adjust. It registers lifecycle callbacks that tell Adjust when each activity resumes
 * or pauses. The companion object holds the shared application and ad manager references that
 * other classes read.
 */
package com.cyrivia.funnyprank.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.ads.MobileAds

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so getContext works for anything started later in this method.
        myApplication = this

        try {
            // appOpenManager is assigned only inside the completion callback, so it stays null
            // until Mobile Ads finishes initializing, and callers must use safe calls.
            MobileAds.initialize(this) {
                appOpenManager = AppOpenManager(this)
            }

            startMyService()
            // Adjust
            val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
            config.setLogLevel(LogLevel.VERBOSE)
            Adjust.initSdk(config)
            // Adjust expects resume and pause signals on every activity transition, and these
            // callbacks send them for each activity.
            registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks()
            )
        } catch (ex: Exception) {
            // Any exception is printed and swallowed so startup goes on, but every setup step
            // after the failing one is skipped.
            ex.printStackTrace()
        }
    }

    private fun startMyService() {

    }

    private class AdjustLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    companion object {
        /**
         * Null until the Mobile Ads initialization callback runs.
         */
        var appOpenManager: AppOpenManager? = null

        var myApplication: MyApplication? = null

        fun getInstance(): MyApplication {
            if (myApplication == null) myApplication = MyApplication()
            return myApplication!!
        }

        /**
         * Throws NullPointerException if called before onCreate has run.
         */
        fun getContext(): MyApplication {
            return myApplication!!
        }
    }
}
