/*
 * Holds the expiry and issued-at claims that Gson fills from a token payload, and checks expiry
 * against the device clock.
 */
package com.atlassian.mobilekit.module.authentication

import com.google.gson.annotations.SerializedName

open class Jwt {
    companion object {
        const val EXPIRATION_DATE = "exp"
        const val ISSUED_AT = "iat"
        const val SUB = "sub"

        const val DURATION = 1000
    }

    @SerializedName(EXPIRATION_DATE)
    val expDate: Long? = null

    @SerializedName(ISSUED_AT)
    val issuedAt: Long? = null

    /**
     * Returns null without an exp claim. Otherwise it compares in seconds: exp 1700 counts as
     * expired once the clock reaches 1,700,000 ms.
     */
    fun isExpired() = expDate?.let { it <= System.currentTimeMillis() / DURATION }
}
