/*
 * Wraps an AaApiPrivateInterface so callers pass an AuthToken and plain values instead of headers
 * and request beans. Each method reads the token's authenticationHeaders, builds the request body
 * where one is needed, and returns the interface's Rx stream unchanged. No request is sent here,
 * so subscription, threading and error handling belong to the caller.
 */
package com.atlassian.mobilekit.module.authentication.rest.clients

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.api.AaApiPrivateInterface
import com.atlassian.mobilekit.module.authentication.rest.bean.AccessibleProductsRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.AccessibleProductsResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinSitesRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSitesRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import retrofit2.Response
import rx.Observable
import rx.Single

class AaApiPrivateRestClient(
    private val aaApiPrivateInterface: AaApiPrivateInterface
) {
    /**
     * The only call here with no request body; only the token headers are passed.
     */
    fun getUserProfile(authToken: AuthToken): Observable<Response<UserProfileResponse>> {
        return aaApiPrivateInterface.getUserProfile(authToken.authenticationHeaders)
    }

    /**
     * Both lists go into one AccessibleProductsRequest as given, with no filtering or empty-list
     * check, and the call goes to the V2 interface method.
     */
    fun getAccessibleProducts(authToken: AuthToken, productIds: List<String>, permissionIds: List<String>): Observable<out Response<out AccessibleProductsResponse>> {
        return aaApiPrivateInterface.accessibleProductsV2(authToken.authenticationHeaders,
            AccessibleProductsRequest(productIds = productIds, permissionIds = permissionIds))
    }

    fun getJoinableSites(
        authToken: AuthToken,
        productKeys: List<String>
    ): Single<Response<JoinableSites>> {
        val request = JoinableSitesRequest(products = productKeys)
        return aaApiPrivateInterface.getJoinableSites(authToken.authenticationHeaders, request)
    }

    fun joinSite(
        authToken: AuthToken,
        cloudId: String
    ): Single<Response<Void>> {
        // The cloudId is wrapped as is, with no blank check.
        val request = JoinSitesRequest(cloudId = cloudId)
        return aaApiPrivateInterface.joinSite(authToken.authenticationHeaders, request)
    }

}
