/*
 * Declares a POST to /cofs/mobile/cloud that starts site creation. It takes caller-built headers
 * and a COFSSiteCreationRequest body. The leading slash resolves the path from the host root.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import rx.Single

interface COFSSiteCreationApiInterface {

    @POST("/cofs/mobile/cloud")
    fun startSiteCreation(
        @HeaderMap headers: Map<String, String>,
        @Body cofsSiteCreationRequest: COFSSiteCreationRequest
    ):
        Single<Response<COFSSiteCreationResponse>>

}
