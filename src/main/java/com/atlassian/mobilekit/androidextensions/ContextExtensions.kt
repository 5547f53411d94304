/*
 * Extension helpers on Context cover system services, unit conversion, theme attribute lookup,
 * drawable loading and network and orientation checks. Several of them walk ContextWrapper base
 * contexts to reach an Activity. safelyGetDrawable passes every drawable it returns through
 * fixDrawable, which uses the two private state arrays to refresh VectorDrawable state.
 */
package com.atlassian.mobilekit.androidextensions

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.roundToInt

@Suppress("UNUSED")
val Context.inputMethodManager: InputMethodManager?
    get() = getSystemService(InputMethodManager::class.java)

/**
 * Sp conversion applies font scale as well as density, and toInt truncates toward zero, unlike
 * spToPx which rounds; for example 10.6 px becomes 10.
 */
fun Context.resolveScaledDimen(dimen: Float): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        dimen,
        this.resources.displayMetrics
    ).toInt()

/**
 * AppCompat loading is tried first and the framework getDrawable is the fallback, so the result is
 * null only when both return null.
 */
fun Context.safelyGetDrawable(resId: Int): Drawable? {
    var drawable = AppCompatResources.getDrawable(this, resId)
    if (drawable == null) {
        // If nothing was returned from AppCompatResources, try the traditional approach.
        drawable = getDrawable(resId)
    }
    if (drawable != null) {
        // Refresh the VectorDrawable state.
        drawable.fixDrawable()
    }
    return drawable
}

private val checkedStateSet = intArrayOf(
    android.R.attr.state_checked
)

private val emptyStateSet = intArrayOf()

/**
 * The temporary state always differs from the original: an empty state becomes checked and a
 * non-empty one becomes empty, before the original is restored.
 */
private fun Drawable.fixDrawable() {
    // Switch a VectorDrawable to a different state and back to force a state refresh.
    if (this is VectorDrawable) {
        val originalState = state
        if (originalState.isEmpty()) {
            state = checkedStateSet
        } else {
            state = emptyStateSet
        }
        state = originalState
    }
}

/**
 * The URI uses the numeric resource id, not the resource name, as its path segment.
 */
fun Context.generateDrawableResourcePath(resId: Int): String =
    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId"

/**
 * attachToRoot defaults to true only when a root is passed, so a null root gives a detached view.
 */
fun Context.inflate(resource: Int, root: ViewGroup? = null, attachToRoot: Boolean = root != null): View {
    return LayoutInflater.from(this).inflate(resource, root, attachToRoot)
}

/**
 * Null is returned when the resolved value carries no string.
 */
fun Context.getStringFromAttributes(@AttrRes attribute: Int): String? {
    val typedValue = TypedValue()
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.string?.toString()
}

/**
 * With resolveRefs true, a color reference is followed, so data holds the final color int.
 */
fun Context.getColorFromAttributes(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.data
}

/**
 * This only yields a color when the attribute points at a color resource, since getColor is given
 * resourceId rather than data.
 */
fun Context.getColorUsingResourceId(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attribute, typedValue, true)
    return getColor(typedValue.resourceId)
}

/**
 * The recursion unwraps ContextWrapper layers until an Activity is found; a chain ending in any
 * other Context gives false.
 */
fun Context.isActivityDestroyed(): Boolean {
    if (this is Activity) {
        return this.isDestroyed
    } else if (this is ContextWrapper) {
        return this.baseContext.isActivityDestroyed()
    }
    return false
}

/**
 * Same walk as isActivityDestroyed, returning the first Activity found in the wrapper chain.
 */
fun Context.resolveActivity(): Activity? {
    if (this is Activity) {
        return this
    } else if (this is ContextWrapper) {
        return this.baseContext.resolveActivity()
    }
    return null
}

/**
 * Rounds to nearest; for example 10 sp at density 2.625 with font scale 1 gives 26.25, which
 * becomes 26.
 */
fun Context.spToPx(sp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics
    ).roundToInt()
}

/**
 * For example 3 dp at density 2.625 gives 7.875, which rounds to 8.
 */
fun Context.dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density).roundToInt()
}

fun Context.dpToPx(dp: Float): Int {
    return (dp * resources.displayMetrics.density).roundToInt()
}

/**
 * Truncates rather than rounds; for example 8 px at density 2.625 gives 3.05, which becomes 3.
 */
fun Context.pxToDp(px: Int): Int {
    return (px / resources.displayMetrics.density).toInt()
}

/**
 * A null receiver yields 0 instead of throwing.
 */
fun Context?.getDimenPixels(@DimenRes res: Int): Int = this?.resources?.getDimensionPixelSize(res) ?: 0

@Suppress("deprecation")
fun Context.isNetworkConnected(): Boolean {
    // False when there is no manager or no active network.
    val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return connMgr?.activeNetworkInfo?.isConnected ?: false
}

fun Context.isLandscape(): Boolean {
    val orientation = resources.configuration.orientation
    return orientation == Configuration.ORIENTATION_LANDSCAPE
}
