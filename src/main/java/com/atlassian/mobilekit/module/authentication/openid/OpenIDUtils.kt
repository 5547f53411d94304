/*
 * Makes an OAuth state value from 16 SecureRandom bytes, encoded as URL-safe Base64 without
 * padding or wrapping, which gives 22 characters.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.util.Base64
import java.security.SecureRandom

object OpenIDUtils {
    private const val STATE_SIZE_BYTES = 16

    fun generateRandomState(): String {
        val random = SecureRandom()
        val bytes = ByteArray(STATE_SIZE_BYTES)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
