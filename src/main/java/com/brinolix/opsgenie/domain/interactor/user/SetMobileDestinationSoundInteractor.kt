/*
 * Passes a contact id and a sound name unchanged to the user repository as a completable
 * interactor; build adds no checks, so any error comes from the repository's Completable.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Completable

import javax.inject.Inject

class SetMobileDestinationSoundInteractor @Inject constructor(private val userRepository: UserRepository) :
    CompletableInteractor<SetMobileDestinationSoundInteractor.Params>() {

    override fun build(params: Params): Completable {
        return userRepository.setMobileDestinationSound(params.contactId, params.sound)
    }

    data class Params(val contactId: String, val sound: String)

}
