/*
 * Retrofit interface for two suspending GET calls on consent-hub session paths, each sending
 * caller-supplied headers; the nested Factory builds an instance for a given AuthEnvironment.
 */
package com.atlassian.mobilekit.module.authentication.consent

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface ConsentHubServiceApi {
    /**
     * Returning Response lets callers check the HTTP status before reading the Result body.
     */
    @GET("/consenthub/session/form-config")
    suspend fun getFormConfig(
        @HeaderMap headers: Map<String, String>,
    ): Response<Result<GetConsentFormConfigResult>>

    @GET("/consenthub/session/user")
    suspend fun getConsents(
        @HeaderMap headers: Map<String, String>,
    ): Response<Result<GetConsentResponse>>

    /**
     * Being a fun interface, the factory can be supplied as a lambda.
     */
    fun interface Factory {
        fun create(environment: AuthEnvironment): ConsentHubServiceApi
    }
}
