/*
 * Fetches the interval rotations of one schedule between two times. Each Time in Params is split
 * into year, month, day, hour and minute. The repository gets these ten numbers after the schedule
 * id, with the start fields first and then the end fields.
 */
package com.brinolix.opsgenie.domain.interactor.schedule

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IntervalRotation
import com.brinolix.opsgenie.domain.model.Time
import com.brinolix.opsgenie.domain.repository.ScheduleRepository

import io.reactivex.Single

import javax.inject.Inject

class GetIntervalRotationsInteractor @Inject constructor(
        private val scheduleRepository: ScheduleRepository) : SingleInteractor<GetIntervalRotationsInteractor.Params, List<IntervalRotation>>() {

    /**
     * Only these five fields of each Time are read, so nothing finer than a minute reaches the
     * repository.
     */
    override fun build(params: Params): Single<List<IntervalRotation>> =
            scheduleRepository.intervalRotations(params.scheduleId, params.startTime.year, params.startTime.month, params.startTime.day, params.startTime.hour, params.startTime.minute,
                    params.endTime.year, params.endTime.month, params.endTime.day, params.endTime.hour, params.endTime.minute)


    data class Params(
            val scheduleId: String,
            val startTime: Time,
            val endTime: Time
    )
}
