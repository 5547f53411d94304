/*
 * Loads a drawable through AppCompatResources. The spans use it for their backgrounds and icons.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun Context.getDrawableById(@DrawableRes id: Int): Drawable? {
    return AppCompatResources.getDrawable(this, id)
}
