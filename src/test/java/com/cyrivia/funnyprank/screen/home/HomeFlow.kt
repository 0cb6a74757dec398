package com.cyrivia.funnyprank.screen.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.utils.ItemNameSound
import com.cyrivia.funnyprank.utils.Variable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The path the user takes from the home screen, shared by the screen tests. */
object HomeFlow {
    /** The process-wide state the screens read, as a fresh start of the app leaves it. */
    fun reset() {
        AdsManager.IsShowInterAds = true
        AdsManager.IsShowRewardAds = true
        AdsManager.IsShowOpenAds = false
        AdsManager.LastTimeShowAds = 0
        AdsManager.AdsType = 0
        Variable.mCategories = ArrayList()
        Variable.mCategoriesHasAds = ArrayList()
        Variable.mIconNames = ArrayList()
        Variable.listOtherAppAds = ArrayList()
        ItemNameSound.nameChoose = ""
    }

    fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    /** Runs the main looper past the interstitial (shown after 1 s, or skipped) and returns the screen started. */
    fun next(activity: Activity): Intent? {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return shadowOf(activity).nextStartedActivity
    }

    fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Taps a category of the home grid and returns the intent that opens its sounds. */
    fun openCategory(position: Int): Intent {
        val home = start(HomeActivity::class.java)
        row(home.findViewById(R.id.rvCategory), position).performClick()
        return next(home)!!
    }
}
