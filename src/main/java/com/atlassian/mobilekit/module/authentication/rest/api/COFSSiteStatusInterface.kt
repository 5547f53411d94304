/*
 * Declares a single GET whose target is the base URL itself.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import retrofit2.Response
import retrofit2.http.GET
import rx.Single

interface COFSSiteStatusInterface {

    @GET(".")
    fun trackSiteCreationStatus(): Single<Response<COFSSiteCreationTrackingResponse>>

}
