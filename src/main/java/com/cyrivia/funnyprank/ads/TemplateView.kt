/*
 * Inflates one native-ad layout into itself and shows a NativeAd's headline, body and
 * call-to-action text in it. The constructor looks up the views with ids native_ad_view, primary,
 * body and cta in the inflated layout. setNativeAd then fills those views and registers them with
 * the NativeAdView before it passes the ad on.
 */
package com.cyrivia.funnyprank.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.cyrivia.funnyprank.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Native-ad slot: inflates the layout named by gnt_template_type (medium by default) and fills it
 * with a native ad.
 */
class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val nativeAdView: NativeAdView
    private val primaryView: TextView
    private val secondaryView: TextView
    private val ctaView: Button

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0)
        // The try/finally recycles the TypedArray even when reading the attribute throws, so it
        // must not be read after this block.
        val templateType = try {
            attributes.getResourceId(
                R.styleable.TemplateView_gnt_template_type,
                R.layout.gnt_medium_template_view
            )
        } finally {
            attributes.recycle()
        }
        LayoutInflater.from(context).inflate(templateType, this)
        // A layout without one of these ids yields null here, and assigning that to these non-null
        // properties fails construction.
        nativeAdView = findViewById<NativeAdView>(R.id.native_ad_view)
        primaryView = findViewById<TextView>(R.id.primary)
        secondaryView = findViewById<TextView>(R.id.body)
        ctaView = findViewById<Button>(R.id.cta)
    }

    fun setNativeAd(nativeAd: NativeAd) {
        primaryView.text = nativeAd.headline
        secondaryView.text = nativeAd.body
        ctaView.text = nativeAd.callToAction
        nativeAdView.headlineView = primaryView
        nativeAdView.bodyView = secondaryView
        nativeAdView.callToActionView = ctaView
        // The ad is handed over last, after the three asset views are registered.
        nativeAdView.setNativeAd(nativeAd)
    }
}
