/*
 * Carries sign-in screen options through Android parcels with hand-written serialization, and
 * provides a Builder that fixes the signup flag at construction and defaults the other fields to
 * null or an empty list. writeToParcel and createFromParcel must handle the same fields in the
 * same order: message, appearance marker and appearance, option count and option names, then
 * signup flag.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import kotlinx.parcelize.parcelableCreator

data class AuthSignInConfig(
    val forcedDialogMessage: String?,
    val authAppearance: AuthAppearance?,
    val oAuthSocialOptions: List<OAuthSocialOption>,
    val isSignupEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(forcedDialogMessage)
        if (authAppearance == null) {
            // The 0 or 1 marker tells createFromParcel whether appearance data follows, because a
            // null appearance writes nothing else.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authAppearance.writeToParcel(parcel, flags)
        }
        parcel.writeInt(oAuthSocialOptions.size)
        oAuthSocialOptions.forEach {
            // Options are stored by enum name rather than ordinal, so on read valueOf throws if a
            // name is no longer a constant.
            parcel.writeString(it.name)
        }
        parcel.writeInt(if (isSignupEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AuthSignInConfig> {
        override fun createFromParcel(parcel: Parcel): AuthSignInConfig {
            val forcedDialogMessage: String? = parcel.readString()
            val hasAuthAppearance = parcel.readInt() != 0
            // The appearance is read only when the marker was nonzero, keeping the parcel position
            // aligned for the count that follows.
            val authAppearance: AuthAppearance? =
                if (hasAuthAppearance) parcelableCreator<AuthAppearance>().createFromParcel(parcel) else null
            val size = parcel.readInt()
            val socialOptions = ArrayList<OAuthSocialOption>(size)
            (0 until size)
                .map { OAuthSocialOption.valueOf(parcel.readString()!!) }
                .forEach(socialOptions::add)
            // Booleans travel as ints, so any nonzero value reads back as true.
            val signupEnabled = (parcel.readInt() != 0)
            return AuthSignInConfig(forcedDialogMessage, authAppearance, socialOptions, signupEnabled)
        }

        override fun newArray(size: Int): Array<AuthSignInConfig?> {
            return arrayOfNulls(size)
        }
    }

    class Builder(
        private val signupEnabled: Boolean) {
        private var forcedDialogMessage: String? = null
        private var authAppearance: AuthAppearance? = null
        private var oAuthSocialOptions: List<OAuthSocialOption> = emptyList()

        fun setForcedDialogMessage(forcedDialogMessage: String?): Builder {
            this.forcedDialogMessage = forcedDialogMessage
            return this
        }

        fun setAuthAppearance(authAppearance: AuthAppearance?): Builder {
            this.authAppearance = authAppearance
            return this
        }

        fun setOAuthSocialOptions(oAuthSocialOptions: List<OAuthSocialOption>): Builder {
            this.oAuthSocialOptions = oAuthSocialOptions
            return this
        }

        /**
         * Unset fields stay at their defaults: a null message, a null appearance and an empty
         * option list.
         */
        fun build(): AuthSignInConfig {
            return AuthSignInConfig(
                forcedDialogMessage = forcedDialogMessage,
                authAppearance = authAppearance,
                oAuthSocialOptions = oAuthSocialOptions,
                isSignupEnabled = signupEnabled
            )
        }
    }
}
