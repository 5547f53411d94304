/*
 * Declares a GET of /rest/tokeninfo that sends the token as the "token" query parameter. The
 * result is an Observable of a Response whose body type is kotlin.Result<TokenInfoResponse>.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import kotlin.Result
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface AaApiInterface {

    @GET("/rest/tokeninfo")
    fun getTokenInfo(@Query("token") token: String): Observable<Response<Result<TokenInfoResponse>>>

}
