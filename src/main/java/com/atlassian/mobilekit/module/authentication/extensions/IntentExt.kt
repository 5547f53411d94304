/*
 * Reads a typed Parcelable extra: the class-taking getParcelableExtra on API 33 (TIRAMISU) and
 * later, the deprecated untyped call before that.
 */
package com.atlassian.mobilekit.module.authentication.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

internal inline fun <reified T : Parcelable> Intent.parcelableExtra(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, T::class.java)
    } else {
        @Suppress("deprecation")
        getParcelableExtra(name)
    }
}
