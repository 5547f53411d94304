/*
 * Builds the authentication state store lazily. Each subscriber to the returned Observable
 * initializes storage, reads the stored state and creates a fresh store around one shared reducer.
 */
package com.atlassian.mobilekit.module.authentication.redux

import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateReducer
import com.atlassian.mobilekit.module.authentication.redux.reducers.AccountReducer
import com.atlassian.mobilekit.module.authentication.redux.reductor.Store
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage
import javax.inject.Inject
import rx.Observable

class StateStoreContainer @Inject constructor(
    private val storage: StateStorage<AuthState>,
) {

    private val authStateReducer =
        AuthStateReducer(AccountReducer())

    fun getStoreObservable(): Observable<StoreApi<AuthState, AccountAction>> {
        // fromCallable defers the work until subscription and runs it again for each subscriber.
        // An exception from storage or Store.create reaches onError instead of being thrown here.
        return Observable.fromCallable {
            storage.initStateStore()
            Store.create(authStateReducer, storage.retrieve()) }
    }
}
