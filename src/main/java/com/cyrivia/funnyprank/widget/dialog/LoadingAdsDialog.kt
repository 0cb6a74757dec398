package com.cyrivia.funnyprank.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.cyrivia.funnyprank.R

/**
 * Shown while a full-screen ad is on its way; not cancelable, it goes when the ad is dismissed.
 */
class LoadingAdsDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_loading_ads)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
