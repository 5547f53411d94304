/*
 * Requests the schedule timeline for the calendar month that holds the given date. The date is
 * formatted as MM/yyyy by formatWithLocaleTimezone and split at the slash, so month and year reach
 * the repository as strings.
 */
package com.brinolix.opsgenie.domain.interactor.schedule

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Schedule
import com.brinolix.opsgenie.domain.repository.ScheduleRepository
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone

import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

class GetMonthlyScheduleTimelineInteractor @Inject constructor(
        private val scheduleRepository: ScheduleRepository) : SingleInteractor<GetMonthlyScheduleTimelineInteractor.Params, Schedule>() {

    override fun build(params: Params): Single<Schedule> {
        // Destructuring takes the first two parts of the split, so a date in March yields month
        // "03", zero-padded by the MM pattern, followed by the four-digit year.
        val (month, year) = params.date.formatWithLocaleTimezone("MM/yyyy").split("/")
        return scheduleRepository.monthlyScheduleTimeline(month, year)
    }

    data class Params(
            val date: Date
    )
}
