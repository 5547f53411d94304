/*
 * Turns Params into one paged on-call interval query on the schedule repository and returns that
 * Single as is, with no work of its own.
 */
package com.brinolix.opsgenie.domain.interactor.schedule

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.OnCallIntervalInfo
import com.brinolix.opsgenie.domain.repository.ScheduleRepository
import io.reactivex.Single
import javax.inject.Inject

class GetOnCallIntervalsPagedInteractor @Inject constructor(private val scheduleRepository: ScheduleRepository) :
    SingleInteractor<GetOnCallIntervalsPagedInteractor.Params, OnCallIntervalInfo>() {
    override fun build(params: Params): Single<OnCallIntervalInfo> {
        // Arguments go by position in the order showAll, teamName, limit, keyword,
        // lastScheduleName, so reordering the Params fields changes nothing, but reordering these
        // would.
        return scheduleRepository.onCallIntervalsPaged(params.showAll, params.teamName, params.limit, params.keyword, params.lastScheduleName)
    }

    data class Params(
        val showAll: Boolean,
        val teamName: String? = null,
        val limit: Int,
        val keyword: String? = null,
        val lastScheduleName:String? = null,
    )
}
