/*
 * Wraps a response body so that reading it reports download progress as a percentage. The first
 * source() call builds a counting source that forwards every read and adds up the bytes. The
 * content type and length come from the wrapped body.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Wraps a [ResponseBody] and reports the read progress to [progressListener]
 */
internal class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val progressListener: ProgressListener
) : ResponseBody() {

    /**
     * Built once, on the first source() call, so every caller reads through the same wrapper and
     * shares one byte total.
     */
    private val bufferedSource by lazy {
        createSource()
    }

    override fun source(): BufferedSource {
        return bufferedSource
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    private fun createSource(): BufferedSource {
        val source = responseBody.source()
        return (object : ForwardingSource(source) {

            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // At end of stream the read returns -1, so nothing is added to the total, but the
                // listener still gets a final call.
                val done = bytesRead == -1L
                totalBytesRead += if (!done) bytesRead else 0
                val contentLength = responseBody.contentLength()
                // An unknown length (-1) or an empty body reports nothing. Example: a length of
                // 200 with 50 bytes read gives 100*50/200 = 25.
                if (contentLength > 0) {
                    val percent = (100 * totalBytesRead / contentLength).toInt()
                    progressListener(percent)
                }
                return bytesRead
            }
        }).buffer()
    }
}
