/*
 * Converts a fetched user profile into an AuthAccountProfile and writes it to the store. It then
 * emits the stored account, or an error if the store was not updated.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import rx.Single

internal class ProfileRefresh(private val authInternal: AuthInternal, private val accountId: String) : (UserProfileResponse) -> Single<out AuthAccount> {

    override fun invoke(profile: UserProfileResponse): Single<out AuthAccount> {
        val authAccountProfile = authInternal.getAuthAccountProfile(profile)
        // The conversion and the store write run eagerly on the thread that calls invoke.
        // subscribeOn(io) below moves only the emission of the finished value.
        val isStoreUpdated = authInternal.updateStoreWithNewProfile(accountId, authAccountProfile)

        return if (isStoreUpdated) {
            // The account is read back from the store after the update, so the emitted value is
            // the stored copy rather than one built locally.
            val updatedAccount = authInternal.store.state.accountsMap()[accountId]
            Single.just<AuthAccount>(updatedAccount)
                .subscribeOn(authInternal.io)
        } else {
            // A false result from updateStoreWithNewProfile becomes a RuntimeException in the
            // Single.
            Single.error<AuthAccount>(RuntimeException("Unable to update account with new profile"))
                .subscribeOn(authInternal.io)
        }
    }
}
