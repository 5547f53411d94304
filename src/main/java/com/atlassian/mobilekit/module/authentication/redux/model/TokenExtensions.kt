/*
 * Checks that OAuth and session tokens decode as JWTs, returning false and logging when decoding
 * throws one of the two caught exceptions.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.idcore.authentication.JwtInitializationException
import com.atlassian.mobilekit.idcore.authentication.JwtUtils
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession
import java.io.UnsupportedEncodingException

fun AuthTokenOAuth.validateToken(): Boolean {
    return try {
        // Evaluation stops at the first failing part: a null refresh token skips both decodes, and
        // a null access-token payload skips the ID token.
        refreshToken != null &&
            JwtUtils(accessToken).decodedPayload != null &&
            JwtUtils(idToken).decodedPayload != null
    } catch (e: JwtInitializationException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
        false
    } catch (e: UnsupportedEncodingException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
        false
    }
}

fun AuthTokenSession.validateToken(): Boolean {
    return try {
        // This return leaves the function directly; a throwing decode still lands in the catch
        // blocks below.
        return JwtUtils(sessionToken).decodedPayload != null
    } catch (e: JwtInitializationException) {
        Sawyer.unsafe.wtf(TAG_SESSION, e, "JWT validation failed")
        false
    } catch (e: UnsupportedEncodingException) {
        Sawyer.unsafe.wtf(TAG_SESSION, e, "JWT validation failed")
        false
    }
}

private const val TAG_OAUTH = "AuthTokenOAuth"

private const val TAG_SESSION = "AuthTokenSession"
