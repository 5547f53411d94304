/*
 * Turns one destination on or off by id by passing both params unchanged to the user repository,
 * then returns the Destination it yields as a Single.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Destination
import com.brinolix.opsgenie.domain.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

class EnableDestinationInteractor @Inject constructor(
    private val userRepository: UserRepository
) : SingleInteractor<EnableDestinationInteractor.Params, Destination>() {

    data class Params(val destinationId: String, val enabled: Boolean)

    override fun build(params: Params): Single<Destination> = userRepository.enableDestination(params.destinationId, params.enabled)
}
