package com.atlassian.mobilekit.devicecompliance.screenshot

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.view.WindowManager

/**
 * Stateless helpers that take nullable hosts, so callers can pass an activity or dialog without
 * checking it first.
 */
object FlagSecureHelper {
    /**
     * Set the [WindowManager.LayoutParams.FLAG_SECURE] flags to the [Window] of the given [Dialog].
     *
     *  Add `FLAG_SECURE` to a window before SurfaceFlinger composes the window onto the device's main display or
     *  virtual display.
     *  [FLAG_SECURE](https://developer.android.com/reference/android/view/WindowManager.LayoutParams#FLAG_SECURE)
     *
     * @param dialog the current [Dialog], can be null
     */
    fun setSecureFlags(dialog: Dialog?) {
        setSecureFlags(dialog?.window)
    }

    /**
     * Set the [WindowManager.LayoutParams.FLAG_SECURE] flags to the [Window] of the given [Activity].
     *
     *  Add `FLAG_SECURE` to a window before SurfaceFlinger composes the window onto the device's main display or
     *  virtual display.
     *  [FLAG_SECURE](https://developer.android.com/reference/android/view/WindowManager.LayoutParams#FLAG_SECURE)
     *
     * @param activity the current [Activity], can be null
     */
    fun setSecureFlags(activity: Activity?) {
        setSecureFlags(activity?.window)
    }

    /**
     * Clears the [WindowManager.LayoutParams.FLAG_SECURE] flags from the [Window] of the given [Activity].
     *
     * @param activity the current [Activity], can be null
     */
    fun clearSecureFlags(activity: Activity?) {
        clearSecureFlags(activity?.window)
    }

    /**
     * Adding the flag again has no further effect. A null window is ignored, so every public
     * overload is a no-op for a null host or a host without a window.
     */
    private fun setSecureFlags(window: Window?) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Only FLAG_SECURE is cleared and other window flags stay as they are. Dialog windows have no
     * matching clear overload here.
     */
    private fun clearSecureFlags(window: Window?) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
