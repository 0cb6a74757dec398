/*
 * A titleless dialog on the no-network layout that back presses and outside taps cannot close.
 */
package com.cyrivia.funnyprank.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.cyrivia.funnyprank.R

/**
 * Shown while offline; not cancelable, it goes when the connection returns.
 */
class NoInternetDialog(context: Context) : Dialog(context) {
    init {
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_dialog_no_network)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
