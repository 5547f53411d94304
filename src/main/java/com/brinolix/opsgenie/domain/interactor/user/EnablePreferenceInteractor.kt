/*
 * Turns one preference on or off by passing the id and wanted state from Params straight to the
 * user repository, whose Completable is returned as the interactor's result.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Completable

import javax.inject.Inject

class EnablePreferenceInteractor @Inject constructor(
    private val userRepository: UserRepository
) : CompletableInteractor<EnablePreferenceInteractor.Params>() {

    override fun build(params: Params): Completable = userRepository.enablePreference(params.preferenceId, params.enabled)

    data class Params(val preferenceId: String, val enabled: Boolean)
}
