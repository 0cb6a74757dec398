/*
 * Activity helpers for short toasts, a nullable vibrator lookup, fixed storage locations and
 * styled dialogs. The dialog builders put a given layout in a full-width, wrap-height window with
 * a transparent background and return it unshown, so the caller must show and dismiss it.
 * Vibration uses the waveform API on API 26 and later and the older pattern call below that.
 */
package com.cyrivia.funnyprank.extension

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.funnyprank.R

fun AppCompatActivity.showNotice(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun AppCompatActivity.showNotice(msg: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

val Context.vibrator: Vibrator?
    get() {
        // The safe cast yields null when the service is absent or is not a Vibrator, so callers
        // must handle null.
        return getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

val AppCompatActivity.mRemoteLink: String
    get() {
        return "https://storage.example//app/funnyprank"
    }

val AppCompatActivity.mDomainPath: String
    get() {
        // If no external files directory is available, the template writes the text null as the
        // start of the path, before /Prank.
        return "${getExternalFilesDir(null)?.absoluteFile?.absolutePath}/Prank"
    }

fun AppCompatActivity.onCreateProgressDialog(
    applicationContext: Context?,
    dialog_update_version: Int,
    isCanceledOnTouchOutside: Boolean = false
): Dialog {
    // Throws if the context is null, and the window is forced non-null too, so a dialog without a
    // window also throws.
    val dialog = Dialog(applicationContext!!)
    dialog.setContentView(dialog_update_version)
    dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    dialog.window!!.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
}

fun AppCompatActivity.onCreateNetworkDialog(
    applicationContext: Context?,
    dialog_update_version: Int,
    isCanceledOnTouchOutside: Boolean = false
): Dialog {
    val dialog = Dialog(applicationContext!!)
    dialog.setContentView(dialog_update_version)
    // Unlike the progress variant, the flag here goes to setCancelable, so false blocks cancelling
    // by both back-press and outside touch.
    dialog.setCancelable(isCanceledOnTouchOutside)
    dialog.window!!.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog.window!!.setGravity(Gravity.CENTER)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
}

val AppCompatActivity.mProgressDialog: Dialog
    get() {
        // Each read of this property builds a new dialog, so keep the returned instance in order
        // to dismiss it later.
        val loadingDialog = ProgressDialog(this)
        loadingDialog.isIndeterminate = true
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setMessage(getString(R.string.txt_please_wait))

        return loadingDialog
    }

fun Vibrator.vibrateOnce(pattern: LongArray) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // API 26
        vibrate(VibrationEffect.createWaveform(pattern, -1))
    } else {
        // Repeat index -1 plays the pattern once; for example, longArrayOf(0, 200) waits 0 ms and
        // then vibrates for 200 ms.
        vibrate(pattern, -1)
    }
}

fun AppCompatActivity.getAllCategories() {
}
