/*
 * Fetches ReadOnlyMode with one Retrofit GET whose leading slash makes it resolve from the host
 * root.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.domain.model.ReadOnlyMode

import io.reactivex.Single

import retrofit2.http.GET

interface ReadOnlyModeApi {

    @GET("/mobileApiV2/customer/v2/consolidation/readonly-mode")
    fun getReadOnlyModeInformation(): Single<ReadOnlyMode>

}
