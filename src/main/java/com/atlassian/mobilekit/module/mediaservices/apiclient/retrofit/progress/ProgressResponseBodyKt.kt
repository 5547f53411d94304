@file:JvmName("ProgressResponseBodyKt")

package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

import okhttp3.ResponseBody

/**
 * A convenience method to combine a [ResponseBody] with a [ProgressListener]
 */
internal fun ResponseBody?.withListener(
    progressListener: ProgressListener
): ProgressResponseBody? {
    // A null body stays null, so the listener is never called for that response.
    return this?.let {
        ProgressResponseBody(it, progressListener)
    }
}
