package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation
import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordReset
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail

/**
 * Class containing logic to resolve what type of Authorization deep link came with url.
 */
object AuthDeepLinkResolver {
    /**
     * Determines which kind of auth deep link the url is.
     * <br></br><br></br>
     * On determination of the link type you can then start the process for that [AuthLinkType]
     *
     * @param url the url given in the intent
     * @return the [AuthLinkType] type
     */
    @JvmStatic
    fun resolveType(url: String) =
        when {
            // The checks run in order and the first match wins, so a url that matches more than
            // one pattern resolves to the earliest. A url that matches none returns
            // NOT_AN_AUTH_LINK rather than throwing.
            AuthInvitation.matchesAuthInvite(url) -> AuthLinkType.AUTH_INVITE
            AuthVerifyEmail.matchesAuthVerifyEmail(url) -> AuthLinkType.AUTH_VERIFY_EMAIL
            AuthSiteReadyLink.matchesSiteCreation(url) -> AuthLinkType.AUTH_SITE_CREATION
            AuthPasswordReset.matchesAuthPasswordReset(url) -> AuthLinkType.AUTH_PASSWORD_RESET
            else -> AuthLinkType.NOT_AN_AUTH_LINK
        }
}
