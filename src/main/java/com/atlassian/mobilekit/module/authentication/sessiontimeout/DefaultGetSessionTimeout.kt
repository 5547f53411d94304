/*
 * Reads the session expiry from an account's OAuth access token and returns it in epoch
 * milliseconds, or null when it cannot be found. Any exception raised while extracting it is
 * logged to analytics under LOG_TAG and turned into null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.jwt.AccessToken
import com.atlassian.mobilekit.module.authentication.obsevability.logError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthTokenEnum

import javax.inject.Inject

class DefaultGetSessionTimeout
@Inject
constructor(
    private val authAnalytics: AuthAnalytics
) : GetSessionTimeout {

    override suspend fun invoke(account: AuthAccount): Long? {
        return runCatching {
            getSessionTimeoutThrowing(account)
        }.onFailure {
            authAnalytics.logError(LOG_TAG, it)
        }.getOrNull()
    }

    // Casting a non-OAuth token throws and so takes the logged-failure path. A missing token,
    // access token or expiry claim returns null without logging. For example, 1_700_000_000
    // seconds becomes 1_700_000_000_000 ms.
    private fun getSessionTimeoutThrowing(account: AuthAccount) =
        account.authToken?.value?.let { it as AuthTokenEnum.TypeOAuth }?.oauthToken?.accessToken
            ?.let { AccessToken(accessToken = it) }?.sessionExpiresEpocSeconds?.times(ONE_SECOND_IN_MILLIS)

    companion object {
        const val LOG_TAG = "GetSessionTimeoutImpl"
        private const val ONE_SECOND_IN_MILLIS: Long = 1000
    }
}
