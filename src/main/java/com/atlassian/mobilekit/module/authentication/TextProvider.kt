package com.atlassian.mobilekit.module.authentication

import android.content.Context

/**
 * Text resolved with a context when it is shown.
 */
fun interface TextProvider {
    fun get(context: Context): CharSequence
}
