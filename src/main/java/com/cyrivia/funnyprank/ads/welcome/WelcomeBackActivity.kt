/*
 * Splash-style screen shown while an app-open ad is displayed. It starts a loading animation,
 * registers a listener that finishes the activity, then asks the shared AppOpenManager to show its
 * ad.
 */
package com.cyrivia.funnyprank.ads.welcome

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.MyApplication

class WelcomeBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_back)
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_translate)
        val imgLoading = findViewById<ImageView>(R.id.imgLoading)
        imgLoading.startAnimation(animation)
        try {
            // The listener is registered before the show request, so a dismissal that happens
            // right away still closes this screen.
            MyApplication.appOpenManager?.setOpenAdsListener {
                finish()
            }
            // If appOpenManager is still null, neither call runs and this screen stays open.
            MyApplication.appOpenManager?.showAdIfAvailable()
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Empty on purpose, so back presses are ignored while the ad flow runs.
     */
    override fun onBackPressed() {}
}
