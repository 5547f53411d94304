/*
 * Provides two helpers: one runs a block and turns any thrown exception into a null result,
 * reporting it unless it is a cancellation, and one copies a stream into a new file in the app
 * cache directory and closes the stream.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CancellationException

const val TAG = "CacheUtils"

internal fun <R> runCatchingAndLog(block: () -> R): R? {
    val runResult = runCatching(block)
    // A cancellation still yields null below, only without the report.
    if (runResult.isFailure && runResult.exceptionOrNull() !is CancellationException) {
        Sawyer.safe.wtf(TAG, runResult.exceptionOrNull(), "swallowed an exception")
    }

    return runResult.getOrNull()
}

fun InputStream.toTemporaryFile(context: Context, filenamePrefix: String = "temp"): File {
    this.use { inputStream ->
        val tmpFile = File.createTempFile(filenamePrefix, null, context.cacheDir)
        FileOutputStream(tmpFile).use { outputStream ->
            inputStream.copyTo(outputStream)
        }
        return tmpFile
    }
}
