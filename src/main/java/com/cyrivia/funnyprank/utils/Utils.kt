/*
 * Shared helpers that keep no data of their own apart from the IsReadyShowOpenAds flag. They cover
 * preference reads and writes that build a new SharePref on each call, applying the saved
 * language, and parsing raw JSON resources with Gson. They also report analytics events and ad
 * revenue, and load native and banner ads whose views show on a fill and hide when turned off or
 * unfilled.
 */
package com.cyrivia.funnyprank.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.ads.TemplateView
import com.cyrivia.funnyprank.data.database.SharePref
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.data.model.OtherAppAds
import com.cyrivia.funnyprank.data.model.SoundName
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.Locale

object Utils {
    /**
     * False while a full-screen ad is on screen (or the app has sent the user elsewhere), so the
     * app-open ad does not show on return.
     */
    var IsReadyShowOpenAds: Boolean = true

    fun getValueBoolean(key: String, context: Context): Boolean = SharePref(context).getValueBoolean(key)

    fun setValueBoolean(key: String, value: Boolean, context: Context) {
        SharePref(context).setValueBoolean(key, value)
    }

    /**
     * Saved language code, "" until one is chosen.
     */
    fun getIOSCountryData(context: Context): String = SharePref(context).getValueString(Constants.KEY_LANG)

    fun setIOSCountryData(code: String, context: Context) {
        val sharePref = SharePref(context)
        sharePref.setValueString(Constants.KEY_LANG, code)
        // Marks the language as chosen on every call, so isSetLanguage turns true even for an
        // empty code, while setLanguageForApp still ignores an empty code.
        sharePref.setValueBoolean(Constants.IS_SET_LANG, true)
    }

    fun setCurrentFlag(flag: Int, context: Context) {
        SharePref(context).setValueInt(Constants.KEY_FLAG, flag)
    }

    fun isSetLanguage(context: Context): Boolean = SharePref(context).getValueBoolean(Constants.IS_SET_LANG)

    /**
     * Applies the saved language to the context's resources; without one the device language stays.
     */
    @Suppress("DEPRECATION")
    fun setLanguageForApp(context: Context) {
        val code = getIOSCountryData(context)
        if (code.isEmpty()) return
        // updateConfiguration changes this Resources object directly instead of creating a new
        // context as LocaleHelper.onAttach does; strings loaded afterwards through it use the new
        // locale.
        val config = context.resources.configuration
        config.setLocale(Locale(code))
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    private fun readRaw(context: Context, rawRes: Int): String =
        context.resources.openRawResource(rawRes).bufferedReader().use { it.readText() }

    fun loadThemesFromJson(context: Context, rawRes: Int): List<Category> =
        Gson().fromJson(readRaw(context, rawRes), Array<Category>::class.java).toList()

    fun loadListOtherAppAdsFromJson(context: Context, rawRes: Int): List<OtherAppAds> =
        Gson().fromJson(readRaw(context, rawRes), Array<OtherAppAds>::class.java).toList()

    fun loadNamesFromRaw(context: Context) {
        // Replaces the shared list on each call rather than adding to it.
        ItemNameSound.nameSoundItem =
            ArrayList(Gson().fromJson(readRaw(context, R.raw.soundname), Array<SoundName>::class.java).toList())
    }

    fun setTrackEvent(context: Context, eventName: String, value: String) {
        val bundle = Bundle()
        bundle.putString("value", value)
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    fun setTrackRevenueByAdjust(valueMicros: Long, currencyCode: String) {
        val adRevenue = AdjustAdRevenue("admob_sdk")
        // Adjust takes whole currency units, so micros are divided by a Double: 1,500,000 micros
        // becomes 1.5, where integer division would give 1.
        adRevenue.setRevenue(valueMicros / 1_000_000.0, currencyCode)
        Adjust.trackAdRevenue(adRevenue)
    }

    /**
     * The template stays hidden when native ads are off or nothing is filled.
     */
    fun loadNativeAds(context: Context, template: TemplateView, adUnitId: String, isShow: Boolean) {
        // With native ads off, the template is hidden and no request is sent.
        if (!isShow) {
            template.visibility = View.GONE
            return
        }
        AdLoader.Builder(context, adUnitId)
            .forNativeAd(NativeAd.OnNativeAdLoadedListener { nativeAd ->
                template.visibility = View.VISIBLE
                template.setNativeAd(nativeAd)
            })
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    template.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * The banner is hidden when banners are off or nothing is filled; callers reload it while GONE.
     */
    fun loadCollapseBannerAds(adView: AdView) {
        if (!AdsManager.IsShowBannerAds) {
            adView.visibility = View.GONE
            return
        }
        // Set before loadAd so the result is not missed; each call replaces the previous listener.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                adView.visibility = View.GONE
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }
}
