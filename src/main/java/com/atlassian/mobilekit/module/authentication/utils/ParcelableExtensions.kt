/*
 * Reads a Parcelable of type T from a Bundle, using the class-checked getter on Android 13 and
 * later and the deprecated one otherwise.
 */
package com.atlassian.mobilekit.module.authentication.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

internal inline fun <reified T : Parcelable> Bundle.getTypedParcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelable(key)
    }
}
