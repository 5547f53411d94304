package com.atlassian.mobilekit.module.authentication.tokens

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable data class that encapsulates authentication token information for session-based authentication.
 * This implementation includes both domain-specific properties (session token, cookie name)
 * and implements the AuthTokenApi interface for authentication header generation.
 *
 * The class is parcelable to support passing token data between components, and provides
 * methods to generate authentication headers and convert to a map of tokens.
 *
 * @property sessionToken The session token value for session-based authentication
 * @property cookieName The name of the cookie containing the session token
 */
data class AuthTokenSession(
    val sessionToken: String,
    val cookieName: String
) : AuthTokenApi, Parcelable {

    /**
     * Derived from the constructor values in init, so they are left out of equals, hashCode, copy
     * and the parcel.
     */
    private val tokenMap = HashMap<String, String>()
    private val headerMap = HashMap<String, String>()

    init {
        // Initialize token maps with provided values using the HeaderType constants
        headerMap[HeaderType.COOKIE.value] = "$cookieName=$sessionToken"
        // Keyed by cookie name; for cookieName "sid" and sessionToken "abc" this map holds sid ->
        // abc, and the header map holds Cookie -> "sid=abc".
        tokenMap[cookieName] = sessionToken
    }

    /**
     * Converts the token information to a map.
     *
     * @return A map containing the token data with cookie name as key
     */
    override fun toMap(): Map<String, String> = tokenMap

    /**
     * Generates authentication headers required for API requests.
     *
     * @return Headers map with Cookie header containing the session token formatted as "cookieName=sessionToken"
     */
    override fun getAuthenticationHeaders(): Map<String, String> = headerMap

    // Parcelable implementation
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel: sessionToken first, then
     * cookieName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cookieName)
    }

    companion object {
        /**
         * Parcelable creator for the AuthTokenSession class.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthTokenSession> {
            // Both values are non-null Strings when written, so !! only throws on a parcel not
            // written by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = AuthTokenSession(
                sessionToken = parcel.readString()!!,
                cookieName = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AuthTokenSession>(size)
        }
    }
}
