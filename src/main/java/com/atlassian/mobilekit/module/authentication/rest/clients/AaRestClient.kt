/*
 * Passes a raw token string straight to AaApiInterface.getTokenInfo; unlike the private client it
 * builds no headers and adds no logic.
 */
package com.atlassian.mobilekit.module.authentication.rest.clients

import com.atlassian.mobilekit.module.authentication.rest.api.AaApiInterface
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import retrofit2.Response
import rx.Observable

class AaRestClient(
    private val apiInterface: AaApiInterface
) {
    fun getTokenInfo(token: String): Observable<Response<Result<TokenInfoResponse>>> {
        return apiInterface.getTokenInfo(token)
    }
}
