/*
 * Logs each request and response that passes through an OkHttp chain, with headers and, where
 * present, bodies. intercept forwards the request first and then writes one debug message that
 * joins the request details with the response. Request bodies are written out in full as UTF-8.
 * Response bodies are peeked only when the content type is exactly JSON.
 */
package com.atlassian.mobilekit.module.mediaservices.common.okhttp

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

/*
    Interceptor that logs all network traffic to/from media modules
 */
class MediaLoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Proceeding before logging lets the single message include the response as well as the
        // request.
        val response = chain.proceed(request)
        Sawyer.unsafe.d(
            TAG, """
            Request:
            $request
            
            Request Headers:
            ${request.headers}
            ${readBody(request)}
            
            Response:
            $response
            
            Response Headers:
            ${response.headers}
            ${readBody(response)}
            """.trimIndent()
        )
        return response
    }

    private fun readBody(request: Request): String {
        return request.body?.let {
            val requestBuffer = Buffer()
            val requestCopy = request.newBuilder().build()
            // The !! holds because the let block runs only when the body is non-null.
            requestCopy.body!!.writeTo(requestBuffer)
            "\nRequest Body:\n" + requestBuffer.readUtf8()
        } ?: ""
    }

    private fun readBody(response: Response): String {
        // The header must equal "application/json" exactly, so a value such as "application/json;
        // charset=utf-8" is not logged.
        val shouldLogResponseBody = response.header("content-type") == contentTypeToLog() && response.body != null
        return if (shouldLogResponseBody) {
            try {
                // peekBody copies up to MAX_BYTES_TO_PEEK bytes without consuming the body, so the
                // caller still receives the full response.
                return "\nResponse Body:\n" + response.peekBody(MAX_BYTES_TO_PEEK).string()
            } catch (e: Exception) {
                DebugUtils.printExceptionStackTrace(e)
                ""
            }
        } else {
            ""
        }
    }

    private fun contentTypeToLog(): String {
        return "application/json"
    }

    companion object {
        private const val TAG = "MediaLoggingInterceptor"
        /**
         * One million bytes is the cap on how much of a response body is logged.
         */
        private const val MAX_BYTES_TO_PEEK = 1_000_000L
    }
}
