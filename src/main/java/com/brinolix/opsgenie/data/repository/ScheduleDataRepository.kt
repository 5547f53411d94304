/*
 * Serves schedule data through ScheduleApi, which is created once from the authenticated Retrofit
 * instance. Most methods return the API result unchanged. whoIsOnCall and intervalRotations unwrap
 * a list from the response object. addOverride builds a map body before posting it. No state is
 * shared between calls apart from the API proxy.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.ScheduleApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.IntervalRotation
import com.brinolix.opsgenie.domain.model.OnCallIntervalInfo
import com.brinolix.opsgenie.domain.model.Schedule
import com.brinolix.opsgenie.domain.model.Time
import com.brinolix.opsgenie.domain.model.WhoIsOnCall
import com.brinolix.opsgenie.domain.repository.ScheduleRepository
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.squareup.anvil.annotations.ContributesBinding

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class ScheduleDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : ScheduleRepository {

    /**
     * The proxy is built once per repository instance, and every call below goes through it.
     */
    private val scheduleApi = retrofit.create(ScheduleApi::class.java)

    override fun monthlyScheduleTimeline(month: String, year: String): Single<Schedule> {
        return scheduleApi.monthlyScheduleTimeline(month, year)
    }

    /**
     * A null teamName is passed to the API as it is, and it is not replaced with a default.
     */
    override fun whoIsOnCall(showAll: Boolean, teamName: String?): Single<List<WhoIsOnCall>> {
        return scheduleApi.whoIsOnCall(showAll, teamName)
            .map {
                it.whoIsOnCall
            }
    }

    /**
     * Both interval bounds arrive as five separate integers. The call below uses named arguments
     * so that fields of the same type, such as startDay and endDay, cannot be swapped silently.
     */
    override fun intervalRotations(
        scheduleId: String, startYear: Int, startMonth: Int, startDay: Int,
        startHour: Int, startMinute: Int, endYear: Int, endMonth: Int,
        endDay: Int, endHour: Int, endMinute: Int
    ): Single<List<IntervalRotation>> {
        return scheduleApi.intervalRotations(
            scheduleId = scheduleId,
            startYear = startYear,
            startMonth = startMonth,
            startDay = startDay,
            startHour = startHour,
            startMinute = startMinute,
            endYear = endYear,
            endMonth = endMonth,
            endDay = endDay,
            endHour = endHour,
            endMinute = endMinute
        ).map { it.intervalRotations }
    }

    override fun onCallIntervals(showAll: Boolean, teamName: String?): Single<OnCallIntervalInfo> {
        return scheduleApi.onCallIntervals(showAll, teamName)
    }

    /**
     * All three nullable paging arguments are forwarded unchanged, and this class does not check
     * or default any of them.
     */
    override fun onCallIntervalsPaged(
        showAll: Boolean,
        teamName: String?,
        limit: Int?,
        keyword: String?,
        lastScheduleName: String?
    ): Single<OnCallIntervalInfo> {
        return scheduleApi.onCallIntervalsPaged(showAll, teamName, limit, keyword, lastScheduleName)
    }

    override fun addOverride(
        scheduleId: String,
        ruleIds: List<String>,
        startTime: Time,
        endTime: Time
    ): Completable {
        // The body keys match the parameter names. All four values have non-null declared types,
        // so filterNotNullValues receives every entry here.
        val body = mutableMapOf(
            "scheduleId" to scheduleId, "ruleIds" to ruleIds,
            "startTime" to startTime, "endTime" to endTime
        ).filterNotNullValues()

        return scheduleApi.addOverride(body)
    }
}
