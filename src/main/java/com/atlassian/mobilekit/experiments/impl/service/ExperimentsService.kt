/*
 * Declares two suspending Retrofit calls with caller-supplied headers: one gets the client SDK key
 * for a target app, and one posts a request for experiment values.
 */
package com.atlassian.mobilekit.experiments.impl.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ExperimentsService {

    /**
     * These paths begin with a slash, so Retrofit resolves them from the host root and ignores any
     * path on the base URL.
     */
    @GET("/flags/api/v2/frontend/clientSdkKey/{targetApp}")
    suspend fun fetchClientSdk(
        @HeaderMap headers: Map<String, String>,
        @Path("targetApp") targetApp: String,
    ): Response<ClientSdkResponse>

    @POST("/flags/api/v2/frontend/experimentValues")
    suspend fun fetchExperimentValues(
        @HeaderMap headers: Map<String, String>,
        @Body body: ExperimentValuesRequest,
    ): Response<ExperimentValuesResponse>
}
