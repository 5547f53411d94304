package com.atlassian.mobilekit.module.authentication.error

import java.io.Serializable
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * An exception indicating that the HTTP response carried an error status code.
 *
 * @param errorBodyString is the RAW (not processed) error body.
 */
class HttpError(
    internal val response: Response<*>,
    val errorBodyString: String? = response.errorBody()?.string()
) : RuntimeException("Error Code:  ${response.code()} ${response.message()}"), Serializable {

    /** The raw HTTP response. */
    fun response(): Response<*> {
        return response
    }

    /** HTTP status code. */
    fun code(): Int {
        return response.code()
    }

    /** HTTP status message. */
    fun message(): String {
        return response.message()
    }

    /** Serializes this error through a compact [SerializationProxy]. */
    private fun writeReplace(): Any {
        return SerializationProxy(this)
    }

    /**
     * Compact serialized form of [HttpError] that keeps only the values needed to rebuild
     * the response instead of the whole [Response] instance.
     */
    private class SerializationProxy private constructor(
        val code: Int,
        val type: String?,
        val message: String,
        val requestUrl: String,
        val protocol: Protocol,
        val headers: Array<String>,
        val errorBodyString: String?
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 6517250860749555722L
        }

        constructor(httpError: HttpError) : this(
            code = httpError.code(),
            type = httpError.response.errorBody()?.contentType()?.toString() ?: "text/plain",
            message = httpError.message(),
            requestUrl = httpError.response.raw().request.url.toString(),
            protocol = httpError.response.raw().protocol,
            headers = httpError.response.headers().let { headersLocal ->
                val size = headersLocal.size
                (0 until size).flatMap {
                    listOf(headersLocal.name(it), headersLocal.value(it))
                }.toTypedArray()
            },
            errorBodyString = httpError.errorBodyString
        )

        /**
         * At HttpError DEserialization (readResolve) we need to regenerate the `response` & `errorBodyString` properties
         * from the deserialized values. And instantiate the HttpError with it.
         */
        private fun readResolve(): Any {
            val finalResponse = Response.error<Any>(
                @Suppress("DEPRECATION")
                ResponseBody.create(type?.toMediaType(), errorBodyString.orEmpty()),
                okhttp3.Response.Builder()
                    .code(code)
                    .message(message)
                    .protocol(protocol)
                    .request(Request.Builder().url(requestUrl).build())
                    .headers(Headers.headersOf(*headers))
                    .build()
            )
            return HttpError(finalResponse, errorBodyString)
        }
    }
}
