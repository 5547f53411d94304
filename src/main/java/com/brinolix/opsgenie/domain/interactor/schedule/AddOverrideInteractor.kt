/*
 * Adds an override to a schedule by passing the schedule id, the affected rule ids and a start and
 * end time straight to the repository. The Completable it returns finishes when the repository
 * call does.
 */
package com.brinolix.opsgenie.domain.interactor.schedule

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.model.Time
import com.brinolix.opsgenie.domain.repository.ScheduleRepository

import io.reactivex.Completable

import javax.inject.Inject

class AddOverrideInteractor @Inject constructor(
        private val scheduleRepository: ScheduleRepository) : CompletableInteractor<AddOverrideInteractor.Params>() {

    override fun build(params: Params): Completable =
            scheduleRepository.addOverride(params.scheduleId, params.ruleIds, params.startTime, params.endTime)


    /**
     * Each field maps one to one onto an addOverride argument, in the same order.
     */
    data class Params(
            val scheduleId: String,
            val ruleIds: List<String>,
            val startTime: Time,
            val endTime: Time
    )
}
