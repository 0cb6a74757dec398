/*
 * Shows the splash screen while the ads SDK starts and Firebase Remote Config is fetched, then
 * forwards the user to the language or home screen. onCreate initializes ads, calls initData and
 * starts mTimerNextScreen. When the config fetch completes, loadDataRemoteConfig copies values
 * into AdsManager and Constants before showAds picks the destination. showAds waits one second,
 * then either shows the splash interstitial or leaves at once. Navigation ends in gotoNextScreen
 * by one of three paths: the timer finishing, the ad being dismissed, or interstitials being
 * turned off.
 */
package com.cyrivia.funnyprank.screen.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsListener
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.ads.MyApplication
import com.cyrivia.funnyprank.data.model.OtherAppAds
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.language.activity.LanguageActivity
import com.cyrivia.funnyprank.utils.Constants
import com.cyrivia.funnyprank.utils.Utils
import com.cyrivia.funnyprank.utils.Variable
import java.io.IOException

class SplashActivity : AppCompatActivity(), AdsListener {

    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private var mIntent: Intent? = null


    /**
     * Fallback that leaves the splash after Constants.MAX_TIME_AT_SPLASH milliseconds even if no
     * ad appears. The duration is read when the activity is constructed, so a value later written
     * by loadDataRemoteConfig applies only to a SplashActivity created afterwards.
     */
    private val mTimerNextScreen =
        object : CountDownTimer(Constants.MAX_TIME_AT_SPLASH, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // Tells AdsManager to stop the splash ad flow before navigating on timeout.
            override fun onFinish() {
                AdsManager.stopSplashAds()
                gotoNextScreen()
            }
        }

    companion object{
        /**
         * Held in the companion so the fetched link outlives this activity and can be read through
         * the class.
         */
        var mWelcomebackLink = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLanguageForApp(this@SplashActivity)
        setContentView(R.layout.activity_splash)
        // Once the SDK is ready, asks the app-level open-ad manager to fetch an ad; the ?. call
        // skips this when MyApplication.appOpenManager is null.
        MobileAds.initialize(this, OnInitializationCompleteListener {
            MyApplication.appOpenManager?.fetchAd()
        })
        initData()


        // Set timer for next screen.
        mTimerNextScreen.start()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun initData() {

        // Logs each adapter's name, description and latency, then starts loading interstitial and
        // reward ads only after initialization reports completion.
        MobileAds.initialize(this) { initializationStatus: InitializationStatus ->
            val statusMap: Map<String, AdapterStatus> = initializationStatus.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status: AdapterStatus? = statusMap[adapterClass]
                val strStatus = String.format("Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status!!.description, status.latency)
                Log.d("MyApp", strStatus)
            }

            AdsManager.loadAds(this)
            AdsManager.loadRewardAds(this)
        }

        mIntent = null
        // Default destination, used if navigation happens before showAds chooses one, for example
        // when the timer fires first.
        mIntent = Intent(this, LanguageActivity::class.java)

        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10).build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // The listener is tied to this activity and runs whether the fetch succeeded or
            // failed, so navigation never waits on the network result alone.
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    loadDataRemoteConfig()
                    showAds()
                }
        } catch (e: Exception) {
            // If setting up Remote Config throws, showAds still runs, using the AdsManager and
            // Constants values as they already stand.
            showAds()

        }
    }

    /**
     * Each key falls back to remote_config_defaults, and keys absent there read as 0, false or an
     * empty string.
     */
    private fun loadDataRemoteConfig() {
        // Load data config.

        AdsManager.DistanceTimeShowSameAds =
            mFirebaseRemoteConfig.getLong("distance_time_show_same_ads").toInt()
        AdsManager.DistanceTimeShowOtherAds =
            mFirebaseRemoteConfig.getLong("distance_time_show_other_ads").toInt()
        AdsManager.IsShowNativeFavoriteAds = mFirebaseRemoteConfig.getBoolean("is_show_native_favorite_ads")
        AdsManager.IsShowNativeDetailAds = mFirebaseRemoteConfig.getBoolean("is_show_native_detail_ads")
        AdsManager.IsShowNativeDetailAds =
            mFirebaseRemoteConfig.getBoolean("is_show_native_detail_ads")
        AdsManager.IsShowNativeHomeAds = mFirebaseRemoteConfig.getBoolean("is_show_native_home_ads")
        AdsManager.IsShowBannerAds = mFirebaseRemoteConfig.getBoolean("is_show_banner_ads")
        AdsManager.IsShowInterAds = mFirebaseRemoteConfig.getBoolean("is_show_inter_ads")
        AdsManager.IsShowOpenAds = mFirebaseRemoteConfig.getBoolean("is_show_open_ads")
        AdsManager.IsAlwaysShowInerAdsWhenClickAdd = mFirebaseRemoteConfig.getBoolean("is_always_show_inter_ads_when_click_add")
        mWelcomebackLink = mFirebaseRemoteConfig.getString("welcomeback_link_gif")
        Constants.linkDomain = mFirebaseRemoteConfig.getString("linkDomain")

        Log.d("111111111111", "loadDataRemoteConfig: Constants.linkDomain" +Constants.linkDomain)
        Constants.toneColorLanguageScreen = mFirebaseRemoteConfig.getString("toneColorLanguageScreen")
        Log.d("111111111111", "Constants.toneColorLanguageScreen: " +Constants.toneColorLanguageScreen)
        Constants.isHasIntro = mFirebaseRemoteConfig.getBoolean("isHasIntro")
        // Only timers created after this point read the new value; see mTimerNextScreen.
        Constants.MAX_TIME_AT_SPLASH = mFirebaseRemoteConfig.getLong("max_time_at_splash")
        AdsManager.isNotShowLanguageWhenOpenApp = mFirebaseRemoteConfig.getBoolean("isNotShowLanguageWhenOpenApp")

    }

    private fun showAds() {

        mIntent = null
        // Example: with isNotShowLanguageWhenOpenApp true the choice is HomeActivity, but if
        // HAS_OPEN_APP_FIRST_TIME is still false the next check sends the user to LanguageActivity
        // anyway.
        mIntent = if (AdsManager.isNotShowLanguageWhenOpenApp) {
            Intent(this, HomeActivity::class.java)
        }else{
            Intent(this, LanguageActivity::class.java)
        }
        if(!Utils.getValueBoolean(Constants.HAS_OPEN_APP_FIRST_TIME,this)){
            mIntent = Intent(this, LanguageActivity::class.java)
        }

        android.os.Handler(Looper.getMainLooper()).postDelayed({
            // The timer may have handed over, or the user left, in the meantime.
            if (isFinishing) return@postDelayed
            if (AdsManager.IsShowInterAds) {
                // The ad's dismissal arrives through onAdDismissed, which navigates, so the timer
                // is cancelled to keep it from navigating as well.
                AdsManager.showSplashAds(this, this)
                mTimerNextScreen.cancel()
            } else {
                gotoNextScreen()
            }
        }, 1000)

    }

    internal fun gotoNextScreen() {
        if (mIntent != null){
            // Clearing the task makes the next screen the root, so Back cannot return to the
            // splash.
            mIntent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        startActivity(mIntent)
        finish()
    }


    /**
     * AdsListener callback that ends the splash once the interstitial closes.
     */
    override fun onAdDismissed() {
        mTimerNextScreen.cancel()
        gotoNextScreen()
    }

    override fun onWaitAds() {}

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from starting an activity after this one is destroyed.
        mTimerNextScreen.cancel()
    }

    private fun loadlistOtherAppAdsFromRaw() {
        // Reads the other-app entries from the raw JSON resource into Variable.listOtherAppAds,
        // then logs each entry's position, image link and package name.
        val listOtherAppAdsFromJson: List<OtherAppAds> =
            Utils.loadListOtherAppAdsFromJson(this, R.raw.otherappads)
        Variable.listOtherAppAds = listOtherAppAdsFromJson.toTypedArray().toList() as ArrayList<OtherAppAds>
        Log.d("loadlistOtherAppAdsRaw", "mCategories: " + Variable.mCategories.size)
        for (apps in Variable.listOtherAppAds) {
            Log.d(
                "loadlistOtherAppAdsRaw",
                "position :" + apps.position + "  linkAnh:  " + apps.linkAnh + "   packageName: " + apps.packageName
            )
        }
    }

    @Throws(IOException::class)
    private fun loadName() {
        // Delegates name loading to Utils and declares the IOException it may raise.
        Utils.loadNamesFromRaw(this)
    }

}
