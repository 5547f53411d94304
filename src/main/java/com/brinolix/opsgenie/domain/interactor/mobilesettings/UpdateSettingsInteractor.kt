/*
 * Sends the user's mobile UI preferences to the repository and, once it returns the stored
 * settings, writes them into the locally kept user for the account. The returned Completable
 * completes right after that local update call returns, and an error from the repository ends it
 * before any local change.
 */
package com.brinolix.opsgenie.domain.interactor.mobilesettings

import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.model.UserMobileUIPreference
import com.brinolix.opsgenie.domain.repository.MobileSettingsRepository

import io.reactivex.Completable

import javax.inject.Inject

class UpdateSettingsInteractor @Inject constructor(
    private val account: Account,
    private val authenticationStore: AuthenticationStore,
    private val mobileSettingsRepository: MobileSettingsRepository
) : CompletableInteractor<UserMobileUIPreference>() {
    override fun build(params: UserMobileUIPreference): Completable {
        return mobileSettingsRepository.updateSettings(params)
            .flatMapCompletable { settings ->
                authenticationStore.updateLocalUser(account) {
                    // Only the preference field is replaced, using the settings the repository
                    // returned. If userInformation is null it stays null, so nothing is recorded
                    // locally.
                    copy(userInformation = userInformation?.copy(userMobileUIPreference = settings))

                }
                Completable.complete()
            }
    }
}
