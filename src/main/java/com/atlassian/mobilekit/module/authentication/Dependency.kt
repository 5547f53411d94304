package com.atlassian.mobilekit.module.authentication

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The private constructor means the companion constants are the only instances. Equality compares
 * only name, so each name must stay unique.
 */
@Parcelize
@JvmInline
public value class Dependency private constructor(
    public val name: String,
) : Parcelable, Serializable {
    public companion object {
        /**
         * Changing this breaks reading instances serialized under the old value.
         */
        private const val serialVersionUID: Long = 1L

        /**
         * The name string, not the property name, is the value that is compared, parcelled and
         * serialized. Renaming a property leaves it unchanged, but editing a string changes
         * identity.
         */
        public val Network: Dependency = Dependency(name = "network")
        public val OauthTokenRest: Dependency = Dependency(name = "oauthTokenRest")
        public val OauthRefreshTokenRest: Dependency = Dependency(name = "oauthRefreshTokenRest")
        public val AccessibleProductsRest: Dependency = Dependency(name = "accessibleProductsRest")
        public val OauthLogoutRest: Dependency = Dependency(name = "oauthLogoutRest")
        public val DataKit: Dependency = Dependency(name = "dataKit")
        public val JoinableSitesRest: Dependency = Dependency(name = "joinableSitesRest")
        public val JoinSitesRest: Dependency = Dependency(name = "joinSitesRest")
        public val DeleteAccountRest: Dependency = Dependency(name = "deleteAccountRest")
        public val CanCloseRest: Dependency = Dependency(name = "canCloseRest")
        public val TokenInfoRest: Dependency = Dependency(name = "tokenInfoRest")
        public val CloudNameAvailabilityRest: Dependency = Dependency(name = "cloudNameAvailabilityRest")
        public val SiteCreationRest: Dependency = Dependency(name = "siteCreationRest")
        public val SiteCreationProgressRest: Dependency = Dependency(name = "siteCreationProgressRest")

        public val OAuthFlow: Dependency = Dependency(name = "oauthFlow")
        public val JoinableSitesFlow: Dependency = Dependency(name = "joinableSitesFlow")
        public val CreateSiteFlow: Dependency = Dependency(name = "createSiteFlow")

        public val AppTrust: Dependency = Dependency(name = "appTrust")
        public val System: Dependency = Dependency(name = "system")
        public val ConsentHub: Dependency = Dependency(name = "consentHub")
        public val BxpSignup: Dependency = Dependency(name = "bxpSignup")
        public val UserProfileRest: Dependency = Dependency(name = "userProfileRest")

        /**
         * These three names carry a "Flow" suffix that their property names lack.
         */
        public val Invite: Dependency = Dependency(name = "inviteFlow")
        public val PasswordReset: Dependency = Dependency(name = "passwordResetFlow")
        public val VerifyEmail: Dependency = Dependency(name = "verifyEmailFlow")

        public val Internal: Dependency = Dependency(name = "internal")

        public val InvalidConfiguration: Dependency = Dependency(name = "invalidConfiguration")
        public val InvalidToken: Dependency = Dependency(name = "invalidToken")
        public val InvalidUrl: Dependency = Dependency(name = "invalidUrl")
        public val ExpiredUrl: Dependency = Dependency(name = "expiredUrl")
    }
}
