/*
 * Declares four authenticated calls, for the user profile, accessible products, site joining and
 * joinable sites. Every method takes a @HeaderMap as its first argument, and Retrofit adds those
 * entries as request headers. The profile and products calls emit through Observable, while the
 * join calls use Single. Leading slashes resolve each path from the host root, not from the base
 * URL's path.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.AccessibleProductsRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.AccessibleProductsResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinSitesRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSitesRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import rx.Observable
import rx.Single

interface AaApiPrivateInterface {

    @GET("/me")
    fun getUserProfile(@HeaderMap headers: Map<String, String>): Observable<Response<UserProfileResponse>>

    @POST("/v2/accessible-products")
    fun accessibleProductsV2(
        @HeaderMap headers: Map<String, String>,
        @Body request: AccessibleProductsRequest
    ): Observable<Response<AccessibleProductsResponse>>

    /**
     * Response<Void> carries only the status and headers; no body is converted.
     */
    @POST("/join-site/v2")
    fun joinSite(
        @HeaderMap headers: Map<String, String>,
        @Body request: JoinSitesRequest
    ): Single<Response<Void>>

    /**
     * Unlike joinSite, this call returns the JoinableSites body from a POST request.
     */
    @POST("/joinable-sites")
    fun getJoinableSites(
        @HeaderMap headers: Map<String, String>,
        @Body request: JoinableSitesRequest
    ): Single<Response<JoinableSites>>
}
