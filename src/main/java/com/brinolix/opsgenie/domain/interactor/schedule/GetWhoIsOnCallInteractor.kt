/*
 * Asks the schedule repository who is on call and returns its Single of a list unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.schedule

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.WhoIsOnCall
import com.brinolix.opsgenie.domain.repository.ScheduleRepository
import io.reactivex.Single
import javax.inject.Inject

class GetWhoIsOnCallInteractor @Inject constructor(private val scheduleRepository: ScheduleRepository) :
    SingleInteractor<GetWhoIsOnCallInteractor.Params, List<WhoIsOnCall>>() {
    override fun build(params: Params): Single<List<WhoIsOnCall>> {
        return scheduleRepository.whoIsOnCall(params.showAll, params.teamName)
    }

    /**
     * Only showAll is required, and a null teamName is handed to the repository as it is.
     */
    data class Params(
        val showAll: Boolean,
        val teamName: String? = null
    )
}
