/*
 * Wraps the cloud name in a CNASRequest and returns the interface's Single as is. No request goes
 * out until a caller subscribes.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.CNASRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import retrofit2.Response
import rx.Single

class CNASApiRestClient(private val cnasApiInterface: CNASApiInterface) {

    fun getNameAvailability(cloudName: String): Single<Response<CNASResponse>> =
        cnasApiInterface.getNameAvailability(CNASRequest(cloudName))

}
