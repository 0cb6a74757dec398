/*
 * Fragment versions of the activity helpers: toasts, storage locations and dialog builders. The
 * toasts, the path and the progress dialog reach the context through requireContext, so they throw
 * when the fragment is not attached. The dialog builders return configured but unshown dialogs for
 * the caller to show and dismiss.
 */
package com.cyrivia.funnyprank.extension

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cyrivia.funnyprank.R

fun Fragment.showNotice(msg: String) {
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.showNotice(msg: Int) {
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}

val Fragment.mRemoteLink: String
    get() {
        return "https://storage.example//app/funnyprank"
    }

val Fragment.mDomainPath: String
    get() {
        // Apart from the throw from requireContext, a missing external files directory makes the
        // path start with the text null.
        return "${requireContext().getExternalFilesDir(null)?.absoluteFile?.absolutePath}/Prank"
    }

fun Fragment.onCreateProgressDialog(
    applicationContext: Context?,
    dialog_update_version: Int,
    isCanceledOnTouchOutside: Boolean = false
): Dialog {
    val dialog = Dialog(applicationContext!!)
    dialog.setContentView(dialog_update_version)
    // The flag governs only outside touches, and back-press cancelling stays at the Dialog
    // default.
    dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    dialog.window!!.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
}

fun Fragment.onCreateNetworkDialog(
    applicationContext: Context?,
    dialog_update_version: Int,
    isCanceledOnTouchOutside: Boolean = false
): Dialog {
    val dialog = Dialog(applicationContext!!)
    dialog.setContentView(dialog_update_version)
    // Here the flag feeds setCancelable, so false stops every user-initiated cancel, including
    // back-press.
    dialog.setCancelable(isCanceledOnTouchOutside)
    dialog.window!!.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog.window!!.setGravity(Gravity.CENTER)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
}

val Fragment.mProgressDialog: Dialog
    get() {
        // A fresh indeterminate, non-cancellable dialog is made on every read, so hold on to the
        // instance in order to dismiss it.
        val loadingDialog = ProgressDialog(requireContext())
        loadingDialog.isIndeterminate = true
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setMessage(getString(R.string.txt_please_wait))

        return loadingDialog
    }

fun Fragment.getAllCategories() {
}
