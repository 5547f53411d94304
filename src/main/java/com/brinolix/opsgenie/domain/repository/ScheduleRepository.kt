/*
 * Queries on-call intervals, current on-call users, a monthly timeline and interval rotations for
 * schedules, and adds overrides; every read is a Single and the override write only completes.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.IntervalRotation
import com.brinolix.opsgenie.domain.model.OnCallIntervalInfo
import com.brinolix.opsgenie.domain.model.Schedule
import com.brinolix.opsgenie.domain.model.Time
import com.brinolix.opsgenie.domain.model.WhoIsOnCall
import io.reactivex.Completable
import io.reactivex.Single

interface ScheduleRepository {
    fun onCallIntervals(showAll: Boolean, teamName: String? = null): Single<OnCallIntervalInfo>
    /**
     * Paged variant of onCallIntervals in which every paging and filter parameter is nullable with
     * a null default, so callers pass only the ones they use.
     */
    fun onCallIntervalsPaged(
        showAll: Boolean,
        teamName: String? = null,
        limit: Int? = null,
        keyword: String? = null,
        lastScheduleName: String? = null
    ): Single<OnCallIntervalInfo>
    fun whoIsOnCall(showAll: Boolean, teamName: String? = null): Single<List<WhoIsOnCall>>
    fun monthlyScheduleTimeline(month: String, year: String): Single<Schedule>
    /**
     * The time window is passed as ten separate integer fields, with all five start fields before
     * all five end fields, rather than as date objects.
     */
    fun intervalRotations(scheduleId: String, startYear: Int, startMonth: Int, startDay: Int, startHour: Int, startMinute: Int, endYear: Int, endMonth: Int, endDay: Int, endHour: Int, endMinute: Int): Single<List<IntervalRotation>>
    fun addOverride(scheduleId: String, ruleIds: List<String>, startTime: Time, endTime: Time): Completable
}
