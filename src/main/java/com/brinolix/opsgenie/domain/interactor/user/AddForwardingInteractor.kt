/*
 * Adds a forwarding for a user over a time window: build passes the user name and both dates from
 * Params to UserRepository.addForwarding and returns its Single, which emits the resulting
 * Forwarding.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Forwarding
import com.brinolix.opsgenie.domain.repository.UserRepository
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class AddForwardingInteractor @Inject constructor(
    private val userRepository: UserRepository
) : SingleInteractor<AddForwardingInteractor.Params, Forwarding>() {

    override fun build(params: Params): Single<Forwarding> {
        return userRepository.addForwarding(params.userName, params.startDate, params.endDate)
    }

    /**
     * The dates reach the repository as given, start before end in argument order, with no
     * conversion here.
     */
    data class Params(
        val userName: String,
        val startDate: Date,
        val endDate: Date
    )
}
