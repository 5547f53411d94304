/*
 * Holds the missing-header error message and the helper that tags token headers with the
 * og-auth-type marker.
 */
@file:JvmName("OAuthTokenInterceptorKt")

package com.brinolix.opsgenie.data.remote.interceptor.ouath

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

const val MISSING_HEADER_ERROR_MESSAGE = "getFreshToken returned successfully, but authentication headers don't exist"

fun AuthToken.getAuthenticationHeadersWithExtraHeaders(): Map<String, String> {
    // The map plus operator lets the og-auth-type entry override any same-named token header.
    return getAuthenticationHeaders() + mapOf(Pair("og-auth-type", "OAUTH"))
}
