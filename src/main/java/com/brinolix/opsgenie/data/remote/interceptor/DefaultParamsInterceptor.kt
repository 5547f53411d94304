/*
 * Adds an app version value and an OS version value to outgoing requests, then stamps fixed
 * headers on every request before passing it down the chain. GET requests get the values as query
 * parameters. POST, PUT and DELETE requests get them merged into a form-encoded or JSON object
 * body, and the chosen content type is added as a header. Any other body, and any other method,
 * goes through unchanged apart from the headers. Subclasses add further headers through
 * getExtraHeaders, which runs after the fixed ones.
 */
package com.brinolix.opsgenie.data.remote.interceptor

import android.os.Build
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * Open so that a subclass can override getExtraHeaders; the rewriting logic itself is shared.
 */
open class DefaultParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        when (request.method) {
            "GET" -> {
                // addQueryParameter appends rather than replaces, so "?a=1" becomes
                // "?a=1&_appVersion=Android_3.9.2&_osVersion=Android_<release>", and an existing
                // parameter of the same name stays alongside the new one.
                val url = request.url
                    .newBuilder()
                    .addQueryParameter(KEY_APP_VERSION, VALUE_APP_VERSION)
                    .addQueryParameter(KEY_OS_VERSION, VALUE_OS_VERSION)
                    .build()
                request = request.newBuilder().url(url).build()
            }
            "POST", "PUT", "DELETE" -> {
                val body = request.body

                // If reading the content type throws, it becomes null, and the request then takes
                // the pass-through branch.
                val contentType: String? = body?.let {
                    try {
                        it.contentType()?.toString()
                    } catch (e: Exception) {
                        null
                    }
                }

                // The JSON branch reads the body once, for its test and its parse.
                val bodyText by lazy { body?.bodyToString() }

                val (newBodyValue, contentTypeValue) =
                    if (contentType != null && contentType.contains(FORM_URLENCODED_CONTENT_TYPE)) {
                        val newBody = FormBody.Builder()
                            .add(KEY_APP_VERSION, VALUE_APP_VERSION)
                            .add(KEY_OS_VERSION, VALUE_OS_VERSION)
                            .build()

                        // The original text and the new fields are joined with '&': "a=1" becomes
                        // "a=1&_appVersion=…&_osVersion=…", while an empty body gets only the new
                        // fields. A null body falls back to the FormBody itself.
                        Pair(body?.bodyToString()?.run {
                            "$this${if (isEmpty()) "" else "&"}${newBody.bodyToString()}" }
                            ?.let { RequestBody.create(
                                FORM_URLENCODED_CONTENT_TYPE.toMediaType(),
                                it)
                            } ?: newBody, FORM_URLENCODED_CONTENT_TYPE_UTF8)
                    } else if (contentType != null && contentType.contains(JSON_CONTENT_TYPE) &&
                        bodyText?.trimStart()?.startsWith("[") != true) {
                        // The two keys overwrite any existing ones of the same name. A missing or
                        // empty body yields an object holding only these keys; a top-level array
                        // takes the last branch and passes through unchanged.
                        val newBody =
                            (bodyText?.takeIf { it.isNotBlank() }?.let { JSONObject(it) } ?: JSONObject()).put(
                                KEY_APP_VERSION,
                                VALUE_APP_VERSION
                            )
                            .put(KEY_OS_VERSION, VALUE_OS_VERSION)
                        RequestBody.create(
                            JSON_CONTENT_TYPE.toMediaType(),
                            newBody.toString()
                        ) to JSON_CONTENT_TYPE_UTF8
                    } else {
                        // All other content types, a null type and a JSON array pass through with
                        // the original body.
                        body to contentType
                    }

                // The value is null only when the request had no body, since a non-null content
                // type implies a body; such requests keep their original form.
                if (newBodyValue != null) {
                    val newRequest = when (request.method) {
                        "POST" -> request.newBuilder().post(newBodyValue).build()
                        "PUT" -> request.newBuilder().put(newBodyValue).build()
                        "DELETE" -> request.newBuilder().delete(newBodyValue).build()
                        else -> request
                    }
                    // In the pass-through branch this adds the original content type string; in
                    // the rewrite branches it adds the UTF-8 variant.
                    request = contentTypeValue?.let { newRequest.newBuilder().addHeader(CONTENT_TYPE, it).build() }
                        ?: newRequest
                }
            }
        }

        // Runs for every method, including the GET and unmatched cases, after any body rewrite.
        request = request.newBuilder()
            .addHeader("X-Requested-With", "XMLHttpRequest")
            .addHeader("mobile-os", VALUE_OS_VERSION)
            .addHeader("mobile-app", VALUE_APP_VERSION)
            .apply {
                getExtraHeaders().forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
            .build()

        return chain.proceed(request)
    }

    /**
     * Defaults to no headers; each entry is added with addHeader after the three fixed headers.
     */
    open fun getExtraHeaders(): Map<String, String> = emptyMap()

    /**
     * Serialises the body into an in-memory buffer and decodes it as UTF-8; any exception during
     * writing yields "".
     */
    private fun RequestBody.bodyToString(): String = try {
        val buffer = Buffer()
        writeTo(buffer)
        buffer.readUtf8()
    } catch (e: Exception) {
        ""
    }

    companion object {
        /**
         * Built from Build.VERSION.RELEASE when the class loads, so it cannot be a const.
         */
        private val VALUE_OS_VERSION = "Android_${Build.VERSION.RELEASE}"
        private const val VALUE_APP_VERSION = "Android_3.9.2"
        private const val KEY_OS_VERSION = "_osVersion"
        private const val KEY_APP_VERSION = "_appVersion"
        private const val CONTENT_TYPE = "Content-Type"
        private const val FORM_URLENCODED_CONTENT_TYPE = "application/x-www-form-urlencoded"
        private const val FORM_URLENCODED_CONTENT_TYPE_UTF8 = "$FORM_URLENCODED_CONTENT_TYPE; charset=utf-8"
        private const val JSON_CONTENT_TYPE = "application/json"
        private const val JSON_CONTENT_TYPE_UTF8 = "$JSON_CONTENT_TYPE; charset=utf-8"
    }
}
