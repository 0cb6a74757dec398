/*
 * Provides the shared base for the app's screens: it applies the saved locale, inflates the
 * subclass's view binding, listens for connectivity changes and routes ad-gated navigation through
 * AdsManager. onCreate sets the content view, then runs initBase, and only then the subclass's
 * initView and handleEvents, so those can rely on binding and the dialogs. showAds records what to
 * do after the ad in mIsBackScreen, mIntent and mIsFinish. AdsManager then calls back onWaitAds
 * and onAdDismissed, which read that state. The connectivity receiver registered in initBase is
 * unregistered in onDestroy.
 */
package com.cyrivia.funnyprank.screen.base

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cyrivia.funnyprank.ads.AdsListener
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.receiver.NetworkChangeReceiver
import com.cyrivia.funnyprank.screen.splash.SplashActivity
import com.cyrivia.funnyprank.utils.LocaleHelper
import com.cyrivia.funnyprank.widget.dialog.LoadingAdsDialog
import com.cyrivia.funnyprank.widget.dialog.NoInternetDialog

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), NetworkChangeReceiver.NetworkStateListener,
    AdsListener {
    private lateinit var mBroadcastReceiver: NetworkChangeReceiver
    private var mNoInternetDialog: NoInternetDialog? = null
    protected var binding: VB? = null
    /**
     * Set only by a back request in showAds and cleared in onAdDismissed; while true, dismissal
     * finishes this screen instead of launching mIntent.
     */
    private var mIsBackScreen = false
    private var mIsFinish = false
    private var mIntent: Intent? = null
    private var mLoadingAdsDialog: LoadingAdsDialog? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The process id is saved so initBase can compare it when the activity is recreated from
        // this bundle.
        outState.putInt("my_pid", Process.myPid())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before setContentView and before initView and handleEvents, which reach
        // views through binding.
        binding = getViewBinding()
        setContentView(binding!!.root)
        initBase(savedInstanceState)
        initView()
        handleEvents()
    }

    abstract fun initView()
    abstract fun handleEvents()
    protected abstract fun getViewBinding(): VB
    private fun initBase(savedInstanceState: Bundle?) {
        mNoInternetDialog = NoInternetDialog(this)
        mBroadcastReceiver = NetworkChangeReceiver(this)
        // The flag argument exists from API 33 (TIRAMISU); earlier versions only accept the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                mBroadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                mBroadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
        mLoadingAdsDialog = LoadingAdsDialog(this)
        // The system back gesture finishes the screen directly, with no ad; only explicit showAds
        // calls go through AdsManager.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // A different pid means the process was killed and recreated, so restart from the splash screen
        if (savedInstanceState != null) {
            // The -1 default never equals a real pid, so a bundle without the key counts as a
            // killed process.
            if (savedInstanceState.getInt("my_pid", -1) == Process.myPid()) {
                Log.d("8888888888888", "app was not killed")
            } else {
                Log.d("8888888888888", "app was killed")
                val intent = Intent(this, SplashActivity::class.java)
                // NEW_TASK with CLEAR_TASK clears the existing task so the splash screen starts as
                // its only activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        unregisterReceiver(mBroadcastReceiver)
    }

    open fun reloadData() {
    }

    /**
     * mIntent is cleared first so a back request cannot launch a stale destination; when
     * isBackScreen is true, intent and isFinish are ignored. Example: showAds(i, isFinish = true)
     * makes onAdDismissed start i for result and then finish this screen.
     */
    protected fun showAds(
        intent: Intent? = null,
        isBackScreen: Boolean = false,
        isFinish: Boolean = false
    ) {
        mIntent = null
        if (isBackScreen) {
            mIsBackScreen = true
            AdsManager.showAds(this, this)
            return
        }
        mIsFinish = isFinish
        mIntent = intent
        AdsManager.showAds(this, this)
    }

    override fun onInternetAvailable() {
        mNoInternetDialog?.dismiss()
    }

    override fun onOffline() {
        if (!isFinishing && !isDestroyed) mNoInternetDialog?.show()
    }

    /**
     * Does nothing once the screen is finishing or destroyed. A back request wins over mIntent and
     * its flag is reset; mIsFinish is not reset here but is reassigned by every non-back showAds
     * call.
     */
    override fun onAdDismissed() {
        if (!isFinishing && !isDestroyed) {
            mLoadingAdsDialog?.dismiss()
            if (mIsBackScreen) {
                mIsBackScreen = false
                finish()
                return
            }
            val intent = mIntent
            if (intent != null) {
                // Request code 1000; when mIsFinish is set, the new activity is started before
                // this one finishes.
                startActivityForResult(intent, 1000)
                if (mIsFinish) finish()
            }
        }

    }

    /**
     * The loading dialog stays up until onAdDismissed hides it.
     */
    override fun onWaitAds() {
        if (!isFinishing && !isDestroyed) mLoadingAdsDialog?.show()
    }

}
