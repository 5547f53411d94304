/*
 * Provides Context helpers for reading a theme color, finding the hosting Activity, checking night
 * mode and converting between dp, sp and pixels. Each helper reads the context's theme,
 * configuration or display metrics at call time and keeps no state.
 */
package com.brinolix.opsgenie.base.util.extentions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Acquires color by resolving attribute reference.
 *
 * @param attrColor Color attribute
 * @param typedValue Optional reference to cache object for colors.
 * @param resolveRefs Indicates if references will be resolved or not.
 */
fun Context.getColorFromAttr(
        attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    // When the attribute resolves to a color, data holds its packed ARGB value.
    return typedValue.data
}

fun Context.getActivity(): Activity? {
    var currentContext: Context = this
    // Peels nested wrappers one at a time; reaching a base context that is not a wrapper ends the
    // loop with null.
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    return null
}

fun Context.isNightModeActive(): Boolean {
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun Context.dpToPx(dp: Int): Int {
    val scale = this.resources.displayMetrics.density
    // Rounds to the nearest pixel: at density 2.625, 10dp gives 26.25 and returns 26.
    return (dp * scale).roundToInt()
}

fun Context.dpToPx(dp: Float): Int {
    return (dp * this.resources.displayMetrics.density).roundToInt()
}

fun Context.pxToDp(px: Int): Int {
    val scale = this.resources.displayMetrics.density
    // Truncates instead of rounding: at density 2.625, 27px gives 10.28 and returns 10.
    return (px / scale).toInt()
}

fun Context.spToPx(sp: Float): Int {
    // applyDimension also applies the user's font scale, and toInt drops any fraction.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.resources.displayMetrics).toInt()
}
