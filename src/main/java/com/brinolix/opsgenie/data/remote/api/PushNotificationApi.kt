/*
 * Sends Retrofit POSTs that acknowledge or close an alert, mute the user for a number of minutes,
 * and post a status payload to a caller-supplied URL. The first three send form fields, including
 * isBulk and actionSource, and return the resulting Alert or Mute.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.Mute

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface PushNotificationApi {
    @POST("mobileApiV2/alert/acknowledge")
    @FormUrlEncoded
    fun ack(
        @Field("isBulk") isBulk: Boolean,
        @Field("alertId") alertId: String,
        @Field("actionSource") source: String
    ): Single<Alert>

    @POST("mobileApiV2/alert/close")
    @FormUrlEncoded
    fun close(
        @Field("isBulk") isBulk: Boolean,
        @Field("alertId") alertId: String,
        @Field("actionSource") source: String
    ): Single<Alert>

    @POST("mobileApiV2/user/mute")
    @FormUrlEncoded
    fun mute(
        @Field("minutes") muteDuration: Int,
        @Field("actionSource") source: String
    ): Single<Mute>

    @POST
    fun updatePushNotificationStatus(
        @Url url: String,
        @Body statusPayload: Map<String, @JvmSuppressWildcards Any>
    ): Completable
}
