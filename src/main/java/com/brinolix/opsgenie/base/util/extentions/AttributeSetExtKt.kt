package com.brinolix.opsgenie.base.util.extentions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * A safer version of [Context.obtainStyledAttributes] method that uses provided [attrs] as parameter
 * and assures that result of operation is recycled by using try-finally.
 *
 * @param context Context that [AttributeSet] will be extracted from it's theme.
 * @param attrs Array of extracted attributes.
 * @param defStyleAttr Theme attribute resource for default styles.
 * @param defStyleRes Resource of default styles. Default is 0
 * @param block Operation block that will be performed on extracted [TypedArray]
 */

fun AttributeSet.obtainStyledAttributes(context: Context, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int = 0, block: (TypedArray) -> Unit) {
    // With a null theme nothing is obtained and block never runs.
    context.theme?.obtainStyledAttributes(this, attrs, defStyleAttr, defStyleRes)?.apply {
        try {
            block(this)
        } finally {
            // Runs even when block throws, so the TypedArray is always recycled and must not be
            // kept beyond block.
            recycle()
        }
    }
}
