package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.UserRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Deletes forwarding
 *
 * @property userRepository Repository interface for user related operations.
 */
class DeleteForwardingInteractor @Inject constructor(
    private val userRepository: UserRepository
) : CompletableInteractor<DeleteForwardingInteractor.Params>() {

    /**
     * Parameters containing the id of the forwarding that will be deleted.
     */
    data class Params(val forwardingId: String)

    /**
     * Nothing is added to the repository call, so its errors and threading pass through unchanged.
     */
    override fun build(params: Params): Completable = userRepository.deleteForwarding(params.forwardingId)
}
