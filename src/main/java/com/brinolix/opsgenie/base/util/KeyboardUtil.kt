package com.brinolix.opsgenie.base.util

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard. A null context or window token does nothing.
 */
object KeyboardUtil {

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(activity, view.windowToken)
    }

    fun hideKeyboard(context: Context?, view: View) {
        hideKeyboard(context, view.windowToken)
    }

    fun hideKeyboard(context: Context?, windowToken: IBinder?) {
        if (windowToken == null) return
        inputMethodManager(context)?.hideSoftInputFromWindow(windowToken, 0)
    }

    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        showKeyboard(activity, view)
    }

    /**
     * Focuses the view first, since the keyboard only opens for the focused view.
     */
    fun showKeyboard(context: Context?, view: View) {
        view.requestFocus()
        inputMethodManager(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
