/*
 * Declares the Retrofit endpoints for on-call schedules: adding an override, listing rotations
 * inside a time window, asking who is on call, and fetching the user's monthly timeline. Each
 * method returns an RxJava Single or Completable, so no request is sent until a caller subscribes.
 * The relative paths are resolved against the Retrofit base URL.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.IntervalRotationsResponse
import com.brinolix.opsgenie.data.remote.entity.WhoIsOnCallResponse
import com.brinolix.opsgenie.domain.model.OnCallIntervalInfo
import com.brinolix.opsgenie.domain.model.Schedule
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ScheduleApi {
    @POST("mobileApiV2/schedule/addOverride")
    @JvmSuppressWildcards
    fun addOverride(@Body params:Map<String,Any>): Completable

    /**
     * The start and end of the window go as ten separate integer query parameters instead of one
     * timestamp, so callers must split each instant into its parts themselves.
     */
    @GET("mobileApiV2/schedule/intervalRotations")
    fun intervalRotations(@Query("scheduleId") scheduleId:String,
                          @Query("startYear") startYear:Int,
                          @Query("startMonth") startMonth:Int,
                          @Query("startDay") startDay:Int,
                          @Query("startHour") startHour:Int,
                          @Query("startMinute") startMinute:Int,
                          @Query("endYear") endYear:Int,
                          @Query("endMonth") endMonth:Int,
                          @Query("endDay") endDay:Int,
                          @Query("endHour") endHour:Int,
                          @Query("endMinute") endMinute:Int): Single<IntervalRotationsResponse>
    /**
     * teamName is nullable, and Retrofit leaves a null query parameter out of the URL, so passing
     * null sends only showAll.
     */
    @GET("mobileApiV2/schedule/whoIsOnCall")
    fun whoIsOnCall(@Query("showAll") showAll: Boolean,
                    @Query("teamName") teamName: String?): Single<WhoIsOnCallResponse>

    @GET("mobileApiV2/schedule/onCallIntervals")
    fun onCallIntervals(@Query("showAll") showAll: Boolean,
                        @Query("teamName") teamName: String?): Single<OnCallIntervalInfo>

    /**
     * Takes the same filters as onCallIntervals plus limit, keyword and lastScheduleName. Any
     * nullable one passed as null is dropped from the query.
     */
    @GET("mobileApiV2/schedule/onCallIntervalsPaged")
    fun onCallIntervalsPaged(@Query("showAll") showAll: Boolean,
                             @Query("teamName") teamName: String?,
                             @Query("limit") limit: Int?,
                             @Query("keyword") keyword: String?,
                             @Query("lastScheduleName") lastScheduleName: String?): Single<OnCallIntervalInfo>
    /**
     * month and year are sent exactly as the strings passed in, with no formatting on this side.
     */
    @GET("mobileApiV2/schedule/calculateUserMonthlyScheduleTimeline")
    fun monthlyScheduleTimeline(@Query("month") month: String, @Query("year") year: String): Single<Schedule>
}
