/*
 * Turns transport failures and unsuccessful HTTP responses into OGException, with a type for each
 * case. intercept proceeds the request; if that throws, it records network breadcrumbs and maps
 * the exception. Otherwise the response goes through handleResponse, which subclasses reuse and
 * which hands 401 to the overridable handle401. Successful responses pass through unchanged.
 */
package com.brinolix.opsgenie.data.remote.interceptor

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.data.remote.exception.OGExceptionType
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger.BreadcrumbType
import com.brinolix.opsgenie.util.ResourceProvider
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

open class DefaultErrorHandlerInterceptor(
    private val resourceProvider: ResourceProvider,
    private val errorEventLogger: ErrorEventLogger
) : Interceptor {

    companion object {
        const val ERROR_MESSAGE_INTERNET_CONNECTION = "Please check your internet connection."
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response = try {
            chain.proceed(request)
        } catch (t: Exception) {
            errorEventLogger.recordBreadcrumb(
                message = "Request failed. Message: ${t.localizedMessage}",
                type = BreadcrumbType.NETWORK
            )
            // The url lookup is wrapped so that a failure there cannot replace the original
            // exception being mapped.
            val url: String? = try {
                request.url.toString()
            } catch (ex: Exception) {
                null
            }
            if (url != null) {
                errorEventLogger.recordBreadcrumb(
                    message = "Url: $url",
                    type = BreadcrumbType.NETWORK
                )
            }
            // Unknown host and socket timeout both show the connection message but keep separate
            // types; any other exception, including other IOExceptions, becomes a generic Request
            // error.
            throw when (t) {
                is UnknownHostException -> OGException(ERROR_MESSAGE_INTERNET_CONNECTION, OGExceptionType.InternetConnection)
                is SocketTimeoutException -> OGException(ERROR_MESSAGE_INTERNET_CONNECTION, OGExceptionType.Timeout)
                else -> OGException(getDefaultErrorMessage(), OGExceptionType.Request)
            }
        }
        return handleResponse(response, chain)
    }

    protected fun handleResponse(response: Response, chain: Interceptor.Chain): Response {
        if (response.isSuccessful) return response
        // The body is read as the error message before the code is checked, which consumes it; a
        // null body falls back to the default message.
        val message = response.body?.string() ?: getDefaultErrorMessage()
        // Codes 500 and above hide the body behind the default message, so 503 gives Api(503) with
        // that message, while 404 keeps the server's text.
        return when (response.code) {
            401 -> {
                handle401(chain)
            }
            426 -> {
                throw OGException(message, OGExceptionType.ForceUpdate)
            }
            in 500..Int.MAX_VALUE -> {
                throw OGException(getDefaultErrorMessage(), OGExceptionType.Api(response.code))
            }
            else -> {
                throw OGException(message, OGExceptionType.Api(response.code))
            }
        }
    }

    private fun getDefaultErrorMessage() = resourceProvider.getString(R.string.an_error_occurred)

    /**
     * Without an override, a 401 always ends in TokenExpire with the login notice message.
     */
    @Throws(OGException::class, IOException::class)
    open fun handle401(chain: Interceptor.Chain): Response {
        throw OGException(
            message = resourceProvider.getString(R.string.account_problem_login_notice),
            type = OGExceptionType.TokenExpire
        )
    }
}
