/*
 * Shows a language picker built from a fixed list of eleven Country entries, with a native ad and
 * screen colours set on start. The device's language is moved to third place, and the saved locale
 * is preselected through the adapter's mPosCheck index. On confirm, the selected locale and
 * first-open flags are saved, and the activity routes to the intro or the home screen and then
 * finishes.
 */
package com.cyrivia.funnyprank.screen.language.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.databinding.ActivityLanguageBinding
import com.cyrivia.funnyprank.screen.base.BaseActivity
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.intro.ActivityIntro
import com.cyrivia.funnyprank.screen.language.adapter.LanguageAdapter
import com.cyrivia.funnyprank.screen.language.model.Country
import com.cyrivia.funnyprank.utils.Constants
import com.cyrivia.funnyprank.utils.Utils
import java.util.Locale

class LanguageActivity : BaseActivity<ActivityLanguageBinding>(), LanguageAdapter.OnItemLanguageListener {

    /**
     * The adapter and mPosCheck index into this list, so any reordering has to happen before the
     * adapter is built.
     */
    private lateinit var mLanguages: ArrayList<Country>
    private lateinit var mItemLanguageAdapter: LanguageAdapter

    override fun getViewBinding(): ActivityLanguageBinding = ActivityLanguageBinding.inflate(layoutInflater)

    override fun initView() {
        loadAds()
        initData()
        setColor()
        setStatusBarTextColor()
    }

    private fun setStatusBarTextColor() {
        try {
            // ANDing with the inverted flag clears only the light-status-bar bit and keeps every
            // other UI flag, so status bar icons are drawn light.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setStatusBarColor() {
        try {
            window.statusBarColor = ContextCompat.getColor(this, R.color.toneColorLanguageScreen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setColor() {
        try {
            // Color.parseColor throws on a malformed string; the catch below then also skips
            // setStatusBarColor.
            Constants.toneColorLanguageScreen?.let {
                binding?.relativeLayout9?.setBackgroundColor(Color.parseColor(Constants.toneColorLanguageScreen))
            }
            setStatusBarColor()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadAds() {
        binding?.myTemplate?.let {
            Utils.loadNativeAds(
                this,
                it,
                getString(R.string.prank_native_language_id),
                AdsManager.IsShowNativeLanguageAds
            )
        }
    }

    override fun onItemLanguageClick(position: Int) {
        // The position is an index into mLanguages, so it matches the reordered list.
        Utils.setCurrentFlag(mLanguages[position].icon, this)
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun initData() {
        // Add country
        this.mLanguages = ArrayList()
        this.mLanguages.apply {
            add(Country(R.drawable.ic_flag_english, getString(R.string.english), "en"))
            add(Country(R.drawable.ic_flag_spain, getString(R.string.spain), "es"))
            add(Country(R.drawable.ic_flag_france, getString(R.string.french), "fr"))
            add(Country(R.drawable.ic_flag_india, getString(R.string.india), "hi"))
            add(Country(R.drawable.ic_flag_vietnam, getString(R.string.vietnamese), "vi"))
            add(Country(R.drawable.ic_flag_portugal, getString(R.string.portugal), "pt"))
            add(Country(R.drawable.ic_flag_germany, getString(R.string.germany), "de"))
            add(Country(R.drawable.ic_flag_japan, getString(R.string.japan), "ja"))
            add(Country(R.drawable.ic_flag_uae, getString(R.string.uae), "ar"))
            add(Country(R.drawable.ic_flag_china, getString(R.string.chinese), "zh"))
            add(Country(R.drawable.ic_flag_turkey, getString(R.string.turkish), "tr"))
        }

        // Move the device's language to the third position
        val currentCountry = mLanguages.find { it.locale == Locale.getDefault().language }
        currentCountry?.let { country ->
            Log.d("113333", country.locale)
            if (country.locale != "en") {
                mLanguages.remove(country)
                mLanguages.add(2, country)
            }
        }

        this.mItemLanguageAdapter = LanguageAdapter(mLanguages, this)
        // indexOfFirst returns -1 when no entry matches the saved locale, and the range check
        // below turns that into 0, the first entry.
        mItemLanguageAdapter.mPosCheck = mLanguages.indexOfFirst { it.locale == Utils.getIOSCountryData(applicationContext) }
        if (!(0 <= mItemLanguageAdapter.mPosCheck && mItemLanguageAdapter.mPosCheck < mLanguages.size)) {
            mItemLanguageAdapter.mPosCheck = 0
        }
        Log.d("23333333", mItemLanguageAdapter.mPosCheck.toString())
        binding?.rvLanguage?.adapter = mItemLanguageAdapter
    }

    override fun handleEvents() {
        binding?.btnTickLanguage?.setOnClickListener {
            // Confirming saves the first-open flag and the locale at mPosCheck, so whatever the
            // adapter last held as checked becomes the app language.
            Utils.setValueBoolean(Constants.HAS_OPEN_APP_FIRST_TIME, true, this)
            Utils.isSetLanguage(this)
            Utils.setIOSCountryData(mLanguages[mItemLanguageAdapter.mPosCheck].locale, this)
            val intent: Intent
            // The intro is shown only if it has not been shown before and Constants.isHasIntro is
            // true; the flag is set at once, so the intro runs a single time.
            if (!Utils.getValueBoolean(Constants.HAS_SHOW_INTRO, this) && Constants.isHasIntro) {
                intent = Intent(this, ActivityIntro::class.java)
                Utils.setValueBoolean(Constants.HAS_SHOW_INTRO, true, this)
            } else {
                intent = Intent(this, HomeActivity::class.java)
            }
            Utils.setTrackEvent(
                this,
                "event_click_LanguageScreen_btnTickLanguage",
                "event_click_LanguageScreen_btnTickLanguage"
            )

            startActivity(intent)
            // Finishing keeps the language screen from staying under the next screen in the back
            // stack.
            finish()
        }
    }

}
