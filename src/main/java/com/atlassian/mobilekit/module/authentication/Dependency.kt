/*
 * Holds the fixed set of named dependencies used to label failures, such as
 * ErrorCategory.Contract(Dependency.invalidToken) in createAuthAccount. Each value wraps only its
 * name string, so two values are equal when their names match. Values can be sent through
 * Parcelable or Serializable.
 */
package com.atlassian.mobilekit.module.authentication

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
public value class Dependency private constructor(
    public val name: String,
) : Parcelable, Serializable {
    /**
     * The private constructor means other code cannot create a value directly. It can only pick
     * one of the constants declared here.
     */
    public companion object {
        /**
         * A const in a companion object becomes a static field on Dependency, where Java
         * serialization looks for it. Changing it makes data serialized earlier fail to load.
         */
        private const val serialVersionUID: Long = 1L

        /**
         * The name string, not the property name, is what gets stored and compared. Renaming a
         * property is harmless, but changing a string changes the label.
         */
        public val network: Dependency = Dependency(name = "network")
        public val oauthTokenRest: Dependency = Dependency(name = "oauthTokenRest")
        public val oauthRefreshTokenRest: Dependency = Dependency(name = "oauthRefreshTokenRest")
        public val accessibleProductsRest: Dependency = Dependency(name = "accessibleProductsRest")
        public val oauthLogoutRest: Dependency = Dependency(name = "oauthLogoutRest")
        public val dataKit: Dependency = Dependency(name = "dataKit")
        public val joinableSitesRest: Dependency = Dependency(name = "joinableSitesRest")
        public val joinSitesRest: Dependency = Dependency(name = "joinSitesRest")
        public val deleteAccountRest: Dependency = Dependency(name = "deleteAccountRest")
        public val canCloseRest: Dependency = Dependency(name = "canCloseRest")
        public val tokenInfoRest: Dependency = Dependency(name = "tokenInfoRest")
        public val cloudNameAvailabilityRest: Dependency = Dependency(name = "cloudNameAvailabilityRest")
        public val siteCreationRest: Dependency = Dependency(name = "siteCreationRest")
        public val siteCreationProgressRest: Dependency = Dependency(name = "siteCreationProgressRest")

        /**
         * The string "oauthFlow" uses a lowercase 'a' even though the property is oAuthFlow, so
         * anything that matches on names must use the string.
         */
        public val oAuthFlow: Dependency = Dependency(name = "oauthFlow")
        public val joinableSitesFlow: Dependency = Dependency(name = "joinableSitesFlow")
        public val createSiteFlow: Dependency = Dependency(name = "createSiteFlow")

        public val appTrust: Dependency = Dependency(name = "appTrust")
        public val system: Dependency = Dependency(name = "system")
        public val consentHub: Dependency = Dependency(name = "consentHub")
        public val bxpSignup: Dependency = Dependency(name = "bxpSignup")
        public val userProfileRest: Dependency = Dependency(name = "userProfileRest")

        /**
         * These three property names leave out the "Flow" suffix that their name strings include.
         */
        public val invite: Dependency = Dependency(name = "inviteFlow")
        public val passwordReset: Dependency = Dependency(name = "passwordResetFlow")
        public val verifyEmail: Dependency = Dependency(name = "verifyEmailFlow")

        public val internal: Dependency = Dependency(name = "internal")

        /**
         * These values describe bad input, such as a configuration, token or URL, rather than a
         * service that was called.
         */
        public val invalidConfiguration: Dependency = Dependency(name = "invalidConfiguration")
        public val invalidToken: Dependency = Dependency(name = "invalidToken")
        public val invalidUrl: Dependency = Dependency(name = "invalidUrl")
        public val expiredUrl: Dependency = Dependency(name = "expiredUrl")
    }
}
