/*
 * Wraps either a session token or an OAuth token behind one AuthTokenApi. It forwards toMap,
 * headers and validation to the held variant through exhaustive when expressions over the sealed
 * AuthTokenEnum. To parcel a token, it writes the variant's class name first and then the inner
 * parcelable. Reading compares that name with TypeSession's class name and treats any other name
 * as OAuth. Equality and hashing delegate to the data-class variant, so two wrappers around equal
 * inner tokens are equal.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession

/**
 * Representation of Auth Token structure
 */
class AuthToken(private val token: AuthTokenEnum) : AuthTokenApi {

    /**
     * Wraps the OAuth token in its variant, and the next constructor does the same for session
     * tokens.
     */
    constructor(oauthToken: AuthTokenOAuth) : this(AuthTokenEnum.TypeOAuth(oauthToken))

    constructor(sessionToken: AuthTokenSession) : this(AuthTokenEnum.TypeSession(sessionToken))

    override fun toMap(): Map<String, String> {
        return when (token) {
            is AuthTokenEnum.TypeSession -> token.sessionToken.toMap()
            is AuthTokenEnum.TypeOAuth -> token.oauthToken.toMap()
        }
    }

    override fun getAuthenticationHeaders(): Map<String, String> {
        return when (token) {
            is AuthTokenEnum.TypeSession -> token.sessionToken.authenticationHeaders
            is AuthTokenEnum.TypeOAuth -> token.oauthToken.authenticationHeaders
        }
    }

    internal fun validateToken(): Boolean = when (token) {
        is AuthTokenEnum.TypeSession -> token.sessionToken.validateToken()
        is AuthTokenEnum.TypeOAuth -> token.oauthToken.validateToken()
    }

    internal val value: AuthTokenEnum get() = token

    /**
     * Session tokens map to the AA account type, and OAuth tokens map to OAUTH.
     */
    internal val authAccountType get() = when (token) {
        is AuthTokenEnum.TypeSession -> AuthAccountType.AA
        is AuthTokenEnum.TypeOAuth -> AuthAccountType.OAUTH
    }

    /**
     * A companion object named CREATOR yields the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<AuthToken> {
        const val TAG = "AuthToken"
        override fun createFromParcel(parcel: Parcel): AuthToken {
            val type = parcel.readString()!!

            // Any type string other than the TypeSession class name falls through to the OAuth
            // branch.
            return if (AuthTokenEnum.TypeSession::class.java.name == type) {
                // On API 33 and above the typed readParcelable overload is used; older versions
                // need the deprecated untyped one.
                val sessionToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    parcel.readParcelable(AuthTokenSession::class.java.classLoader,
                        AuthTokenSession::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    parcel.readParcelable<AuthTokenSession>(AuthTokenSession::class.java.classLoader)
                }
                // Throws NullPointerException if the parcel held null where the inner token was
                // expected.
                AuthToken(sessionToken!!)
            } else {
                val oauthToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    parcel.readParcelable(AuthTokenOAuth::class.java.classLoader, AuthTokenOAuth::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    parcel.readParcelable<AuthTokenOAuth>(AuthTokenOAuth::class.java.classLoader)
                }

                AuthToken(oauthToken!!)
            }
        }

        override fun newArray(size: Int): Array<AuthToken?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The class name written here is the tag that createFromParcel compares, so both sides
        // depend on the same variant class names.
        parcel.writeString(token.javaClass.name)
            if (token is AuthTokenEnum.TypeSession) {
                parcel.writeParcelable(token.sessionToken, flags)
            } else if (token is AuthTokenEnum.TypeOAuth) {
                parcel.writeParcelable(token.oauthToken, flags)
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AuthToken

        // Variant comparison uses data-class equality, which compares the wrapped inner token.
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }
}
