/*
 * Adapts the callback-based auth request of MediaServicesConfiguration to a suspending
 * MediaAuthenticator. The coroutine stays suspended until the request calls onSuccess, which
 * resumes with the received headers and query parameters rebased onto the returned endpoint, or
 * onFailed, which resumes with null. When the configuration asks for it, the token in the result
 * is inspected first, and an expired one is only recorded as a breadcrumb, never rejected.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import android.net.Uri
import android.util.Base64
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Deprecated("Integrators should provide their own authenticator")
internal class LegacyMediaAuthenticator @Inject constructor(
    private val mediaServicesConfiguration: MediaServicesConfiguration
) : MediaAuthenticator {

    override suspend fun authenticate(mediaAuthContext: MediaAuthContext): MediaServicesAuth? = suspendCoroutine { cont ->
        mediaServicesConfiguration.authRequest(
            mediaAuthContext,
            object : MediaServicesConfiguration.MediaServicesAuthRequest {
                override fun onSuccess(mediaServicesAuth: MediaServicesAuth, endpoint: Uri) {
                    if (mediaServicesConfiguration.handleUnauthenticatedIssues()) {
                        validateToken(mediaServicesAuth)
                    }
                    // Returns the received auth with the endpoint as its base URL
                    cont.resume(object : MediaServicesAuth {
                        override val baseUrl = endpoint
                        override val headers = mediaServicesAuth.headers
                        override val queryParams = mediaServicesAuth.queryParams
                    })
                }

                override fun onFailed() {
                    cont.resume(null)
                }
            }
        )
    }

    private fun validateToken(mediaServicesAuth: MediaServicesAuth) {
        // Takes the middle dot-separated segment of the first token query value; a missing token
        // or a token without a second segment ends the check silently.
        mediaServicesAuth.authorizationQueryParameters["token"]?.firstOrNull()?.let { token ->
            token.split(".").getOrNull(1)?.let { payload ->
                val gson = Gson()
                val decodedPayload = decodePayload(payload)
                gson.fromJson(decodedPayload, JsonObject::class.java)?.let { json ->
                    if (json.has("exp")) {
                        // Both sides are in seconds: with now at 1000 and exp at 940 the
                        // breadcrumb reports 60 seconds.
                        val epochTimeNow = System.currentTimeMillis() / 1000
                        val expiration = json["exp"].asLong
                        if (expiration < epochTimeNow) {
                            Sawyer.safe.recordBreadcrumb(
                                "MediaServicesAuth returned token that expired ${(epochTimeNow - expiration)} seconds ago.",
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    private fun decodePayload(payload: String): String {
        // Uses the URL-safe Base64 alphabet; malformed input makes decode throw
        // IllegalArgumentException.
        val actualByte = Base64.decode(payload, Base64.URL_SAFE)
        return String(actualByte, StandardCharsets.UTF_8)
    }
}
