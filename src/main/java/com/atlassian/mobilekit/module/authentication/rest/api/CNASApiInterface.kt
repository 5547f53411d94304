/*
 * Declares the name-availability query as a POST whose body is a CNASRequest.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.CNASRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Single

interface CNASApiInterface {

    /**
     * With no leading slash, the path is appended to the base URL's path instead of replacing it.
     */
    @POST("shopping-cart/name-availability/queries")
    fun getNameAvailability(@Body cnasRequest: CNASRequest): Single<Response<CNASResponse>>

}
