/*
 * Holds client-id credentials and sends them two ways: as bearer and client-id headers, and as
 * token and client query parameters.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import android.net.Uri
import java.util.UUID

data class MediaServicesClientIdAuth @JvmOverloads constructor(
    val clientId: UUID,
    val token: String,
    override val baseUrl: Uri? = null,
) : MediaServicesAuth {
    /**
     * Built once at construction, so a token of abc yields Authorization "Bearer abc".
     */
    override val headers: Map<String, String> = mapOf(
        "Authorization" to "Bearer $token",
        "X-Client-Id" to clientId.toString(),
    )
    override val queryParams: Map<String, String> = mapOf(
        "token" to token,
        "client" to clientId.toString(),
    )
}
