/*
 * Reads translucency flags and bar heights from the theme and platform resources, and toggles the
 * light status-bar flag on a decor view. The functions share no state and can be called in any
 * order. Each lookup falls back to false or 0 when the attribute or resource is absent.
 */
package com.brinolix.opsgenie.util

import android.content.Context
import android.util.TypedValue
import android.view.View

object WindowUtil {

    fun isTranslucentStatusBar(context: Context): Boolean {
        // The flag is read from the context's theme.
        val attrs = intArrayOf(android.R.attr.windowTranslucentStatus)
        // Index 0 maps to the single requested attribute, and the typed array must be recycled
        // once it has been read.
        val ta = context.obtainStyledAttributes(attrs)
        val isTranslucentStatusBar = ta.getBoolean(0, false)
        ta.recycle()
        return isTranslucentStatusBar
    }

    fun isTranslucentNavigationBar(context: Context): Boolean {
        val attrs = intArrayOf(android.R.attr.windowTranslucentNavigation)
        // Same lookup as the status-bar check, but for the navigation-bar attribute.
        val ta = context.obtainStyledAttributes(attrs)
        val isTranslucentStatusBar = ta.getBoolean(0, false)
        ta.recycle()
        return isTranslucentStatusBar
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // getIdentifier returns 0 when the platform dimension does not exist, so the height then
        // falls back to 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun getToolbarHeight(context: Context): Int {
        val outValue = TypedValue()
        // resolveAttribute returns false if the theme lacks actionBarSize, and the complex
        // dimension is then converted to pixels with the display metrics.
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, outValue, true)) {
            TypedValue.complexToDimensionPixelSize(outValue.data, context.resources.displayMetrics)
        } else 0
    }

    fun updateStatusBar(decorView: View?, isLight: Boolean) {
        // A null decorView makes the call a no-op.
        decorView?.let {
            var flags = it.systemUiVisibility
            flags = if (isLight) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Clears only the light status-bar bit and leaves every other system UI flag
                // unchanged.
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            it.systemUiVisibility = flags
        }
    }
}
