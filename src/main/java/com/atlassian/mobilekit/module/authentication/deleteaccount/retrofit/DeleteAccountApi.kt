/*
 * Retrofit suspend endpoints keyed by account id: GET can-close yields a CanCloseResponseModel of
 * errors and warnings, while DELETE on the user path yields Response<Unit>.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface DeleteAccountApi {

    @GET("/users/{accountId}/can-close")
    suspend fun checkAccountEligibleForDelete(
            @Path("accountId") accountId: String
    ): Response<CanCloseResponseModel>

    @DELETE("/users/{accountId}")
    suspend fun performDelete(
            @Path("accountId") accountId: String
    ): Response<Unit>
}
