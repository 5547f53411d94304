/*
 * Declares the suspend operations and the analytics handle used when creating an account. These
 * operations fetch the profile with its remote id, refresh the tokens, list the available sites,
 * and create or update the stored account. Every call takes the environment and the OAuth tokens
 * it works with.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

interface CreateAccountContext {

    val analytics: AuthAnalytics

    /**
     * Returns the profile paired with the account's remote id as a String.
     */
    suspend fun getProfileAndRemoteId(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): Pair<AuthAccountProfile, String>

    suspend fun getFreshTokens(environment: AuthEnvironment, tokens: AuthTokenOAuth): AuthTokenOAuth

    suspend fun getAvailableSites(environment: AuthEnvironment, tokens: AuthTokenOAuth): List<AuthProductV2>

    /**
     * Takes a remote id, profile and product list of the types the methods above return, and
     * yields the resulting AuthAccount.
     */
    suspend fun updateOrCreateAccount(
        environment: AuthEnvironment,
        remoteId: String,
        tokens: AuthTokenOAuth,
        profile: AuthAccountProfile,
        products: List<AuthProductV2>,
    ): AuthAccount
}
