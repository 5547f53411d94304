/*
 * Toggles immersive sticky fullscreen on any Activity through the decor view's system UI flags;
 * the getter checks only the sticky bit.
 */
@file:JvmName("ActivityKt")

package com.atlassian.mobilekit.module.mediaservices.extension

import android.app.Activity
import android.view.View

var Activity.isImmersiveFullscreen: Boolean
    get() = window?.decorView != null && (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    set(value) {
        if (value) {
            // Hides the status and navigation bars; the sticky bit set here is what the getter
            // reads back as true.
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            // Keeps only the layout flags, so content still lays out behind the bars.
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
