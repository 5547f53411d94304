/*
 * Reads quiet hours, enables them with settings sent as a body map, or disables them; reading and
 * enabling return QuietHoursResponse, and disabling returns nothing.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.QuietHoursResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface QuietHoursApi {

    @GET("mobileApiV2/user/quietHoursWithDetails")
    fun quietHours(): Single<QuietHoursResponse>

    @POST("mobileApiV2/user/enableQuietHoursWithDetails")
    fun enableQuietHours(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Single<QuietHoursResponse>

    @POST("mobileApiV2/user/disableQuietHours")
    fun disableQuietHours(): Completable
}
