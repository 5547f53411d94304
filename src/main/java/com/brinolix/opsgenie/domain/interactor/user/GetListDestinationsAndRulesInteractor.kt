/*
 * Wraps UserRepository.listDestinationsAndRules as a SingleInteractor whose Params carry a contact
 * id.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ListDestinationsAndRules
import com.brinolix.opsgenie.domain.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the contact methods and notification rules, as seen from this device's contact.
 */
class GetListDestinationsAndRulesInteractor @Inject constructor(
    private val userRepository: UserRepository
) : SingleInteractor<GetListDestinationsAndRulesInteractor.Params, ListDestinationsAndRules>() {

    data class Params(val contactId: String)

    /**
     * Returns the repository's Single as is, with no mapping, scheduling or error handling of its
     * own. The contact id is passed on unchanged.
     */
    override fun build(params: Params): Single<ListDestinationsAndRules> = userRepository.listDestinationsAndRules(params.contactId)
}
