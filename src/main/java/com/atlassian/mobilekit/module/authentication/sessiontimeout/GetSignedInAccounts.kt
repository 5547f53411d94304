/*
 * Contract exposing the signed-in accounts as a Flow of collections.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

import kotlinx.coroutines.flow.Flow

interface GetSignedInAccounts {
    operator fun invoke(): Flow<Collection<AuthAccount>>
}
