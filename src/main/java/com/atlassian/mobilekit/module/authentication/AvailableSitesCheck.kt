/*
 * Reacts to a freshly fetched list of available products. If no product has any workspace, it
 * dispatches ERROR_NO_SITES for the account to the store. In both cases it records the
 * available-sites REST task as a success.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState

internal class AvailableSitesCheck(
    private val authInternal: AuthInternal,
    private val accountId: String
) : (List<AuthProductV2>) -> Unit {
    override fun invoke(availableSites: List<AuthProductV2>) {
        // An empty list also takes the else branch, because any() on an empty list is false.
        if (availableSites.any { it.workspaces.isNotEmpty() }) {
            authInternal.authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API)
        } else {
            authInternal.store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_NO_SITES))
            // The task is reported as a success even when no sites exist; only the store dispatch
            // differs between the two branches.
            authInternal.authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API)
        }
    }
}
