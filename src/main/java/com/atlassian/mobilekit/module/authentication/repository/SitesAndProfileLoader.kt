/*
 * Declares how the sites and profile of an account being signed in are loaded and checked against
 * an account the device already holds. Both methods return the result as a single-value Rx stream.
 */
package com.atlassian.mobilekit.module.authentication.repository

import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.processverifyemail.MatchedAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import rx.Single

interface SitesAndProfileLoader {
    fun getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
        localId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        allowChangeOfAccountType: Boolean = true,
        fromLogin: Boolean = false
    ): Single<Pair<SitesAndProfileResponse, AuthToken>>

    /**
     * Unlike the method above, this one returns a matched existing account as the first element of
     * the triple instead of failing the stream.
     */
    fun getSitesAndProfileAndMatchedAccount(
        localId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        allowChangeOfAccountType: Boolean = true,
        fromLogin: Boolean = false
    ): Single<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>>
}
