/*
 * Fetches escalations in one Retrofit GET, with the caller packing every wanted id into the single
 * ids query parameter.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.EscalationListResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface EscalationApi {

    @GET("mobileApiV2/escalations")
    fun escalationList(@Query("ids") ids: String): Single<EscalationListResponse>
}
