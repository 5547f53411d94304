/*
 * Authenticates each outgoing media request and rewrites it before sending. intercept gets auth
 * data from MediaAuthenticator using a context read from the request's own headers, and
 * makeRequest swaps the base URL and adds headers before proceeding down the chain. With a
 * configuration that opts in, a 403 triggers one re-authentication and, if the token changed, one
 * retry. The injected constructor passes no configuration, so that retry is off there.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.FakeHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toContext
import javax.inject.Inject
import javax.net.ssl.SSLException
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class MediaInterceptor constructor(
    private val atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val mediaAuthenticator: MediaAuthenticator,
    private val configuration: MediaServicesConfiguration?
) : Interceptor {

    @Inject constructor(
        atlassianAnonymousTracking: AtlassianAnonymousTracking,
        mediaAuthenticator: MediaAuthenticator
    ) : this(atlassianAnonymousTracking, mediaAuthenticator, null)

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp calling thread until authentication finishes; a null result
        // means no credentials, and the request is never sent.
        val authenticationData = runBlocking { mediaAuthenticator.authenticate(chain.request().headers.toContext()) }

        if (authenticationData == null) {
            throw JwtAuthenticateException()
        } else {
            var response = makeRequest(chain, authenticationData)
            // Retries at most once: only a 403 qualifies, and only when a configuration exists and
            // opts in.
            if (configuration?.handleUnauthenticatedIssues() == true && response.code == 403) {
                val updatedAuthenticationData = runBlocking { mediaAuthenticator.authenticate(chain.request().headers.toContext()) }
                if (updatedAuthenticationData == null) {
                    throw JwtAuthenticateException()
                } else {
                    // Compares the "token" query parameters; if both are absent they count as
                    // equal, so the original 403 is returned and only a breadcrumb records it.
                    if ((updatedAuthenticationData.authorizationQueryParameters["token"] ==
                            authenticationData.authorizationQueryParameters["token"])
                    ) {
                        Sawyer.safe.recordBreadcrumb(AUTH_SAME_TOKEN_ERROR, null)
                    } else {
                        // The first response is closed before the retry so its body and connection
                        // are released; the retried response replaces it.
                        response.close()
                        response = makeRequest(chain, updatedAuthenticationData)
                    }
                }
            }
            return response
        }
    }

    /**
     * Builds the request in a fixed order: base URL first, then Accept, then User-Agent, and
     * finally auth headers, which also strip every FakeHeaders entry.
     */
    private fun makeRequest(chain: Interceptor.Chain, authenticationData: MediaServicesAuth): okhttp3.Response {
        try {
            return chain.proceed(
                addAuthHeaders(
                    addUserAgentHeader(
                        addWebpHeader(
                            replaceBaseUrl(chain.request().newBuilder(), chain.request().url, authenticationData)
                        )
                    ),
                    authenticationData
                ).build()
            )
        } catch (e: RuntimeException) {
            // An SSLException wrapped in a RuntimeException is rethrown as itself
            e.cause?.let { cause ->
                if (cause is SSLException) {
                    throw cause
                }
            }
            throw e
        }
    }

    /**
     * Replaces only the first occurrence of the base-URL prefix, literally. Trailing slashes are
     * trimmed from the auth base URL and exactly one is added, so a base ending in two slashes
     * still joins the rest of the path with one; baseUrl must be non-null.
     */
    private fun replaceBaseUrl(builder: Request.Builder, requestUrl: HttpUrl, authenticationData: MediaServicesAuth): Request.Builder {
        return builder.url(
            requestUrl.toString()
                .replaceFirst(RetrofitCreator.DUMMY_BASE_URL, authenticationData.baseUrl!!.toString().trimEnd('/') + "/")
        )
    }

    private fun addWebpHeader(builder: Request.Builder): Request.Builder {
        // addHeader appends, so any Accept value already on the request stays alongside this one.
        return builder.addHeader("Accept", "application/json, image/webp")
    }

    private fun addUserAgentHeader(builder: Request.Builder): Request.Builder {
        val latestProduct = atlassianAnonymousTracking.product()
        return builder.addHeader(
            "User-Agent",
            "Media API Java Client Android (${latestProduct.name}/${latestProduct.version}) [okhttp/4.12.0]"
        )
    }

    private fun addAuthHeaders(builder: Request.Builder, authenticationData: MediaServicesAuth): Request.Builder {
        // Every header named by FakeHeaders is removed before the real auth headers are added, so
        // none of them is sent.
        FakeHeaders.values().forEach { fakeHeaders -> builder.removeHeader(fakeHeaders.headerName) }
        authenticationData.headers.forEach { authenticationHeader -> builder.addHeader(authenticationHeader.key, authenticationHeader.value) }
        return builder
    }

    companion object {
        private const val AUTH_SAME_TOKEN_ERROR = "MediaServicesAuth returned the same token after request that failed authentication."
    }
}
