package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.reductor.Reducer

/**
 * This class reduces the main [AuthState] from origin [AuthState] and [AccountAction]
 *
 * It uses accountsMapReducer for a reducing accounts map
 *
 */
class AuthStateReducer(private val accountsMapReducer: Reducer<Map<String, AuthAccount>, AccountAction>)
    : Reducer<AuthState, AccountAction> {
    override fun reduce(state: AuthState, action: AccountAction): AuthState {
        val accountsMap = state.accountsMap()

        val accountsMapUpdated = accountsMapReducer.reduce(accountsMap, action)

        // Checks identity, not equality: if the map reducer hands back the same instance, the
        // original state object is returned unchanged.
        return if (accountsMap !== accountsMapUpdated) AuthStateImpl(accountsMapUpdated) else state
    }
}
