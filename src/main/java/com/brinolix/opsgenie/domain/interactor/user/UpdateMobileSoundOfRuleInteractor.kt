/*
 * Forwards a request to change one rule's mobile sound inside one preference, for a given contact,
 * to the user repository and emits the Preference that the repository returns.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Preference
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class UpdateMobileSoundOfRuleInteractor @Inject constructor(private val userRepository: UserRepository) :
    SingleInteractor<UpdateMobileSoundOfRuleInteractor.Params, Preference>() {

    override fun build(params: Params): Single<Preference> {
        // The argument order is preferenceId, ruleId, sound, contactId; all four are Strings, so
        // swapping two of them would still compile.
        return userRepository.updateMobileSoundOfRule(
            params.preferenceId,
            params.ruleId,
            params.sound,
            params.contactId
        )
    }

    data class Params(val preferenceId: String, val ruleId: String, val sound: String, val contactId: String)

}
