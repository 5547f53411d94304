/*
 * Delegates to COFSSiteStatusInterface with no arguments. The site that gets polled depends
 * entirely on the base URL the interface was built with.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import retrofit2.Response
import rx.Single

class COFSSiteCreationStatusRestClient(private val cofsSiteCreationApiInterface: COFSSiteStatusInterface) {

    fun getSiteCreationStatus(): Single<Response<COFSSiteCreationTrackingResponse>> =
        cofsSiteCreationApiInterface.trackSiteCreationStatus()
}
