package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.serialization.json.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * API definitions for BXP Signup Server endpoints.
 */
interface BxpSignupServiceApi {

    /**
     * Activates a product for a user.
     * Endpoint: POST /bxp/signup/activate-product
     */
    @POST("bxp/signup/activate-product")
    suspend fun activateProduct(
        @HeaderMap headers: Map<String, String>,
        @Body activateProductRequest: ActivateProductRequestDto,
    ): Response<Result<JsonElement>>

    /**
     * Builds the API for one AuthEnvironment, so requests use the Retrofit client registered for
     * that environment rather than a shared one.
     */
    interface Factory {
        fun create(environment: AuthEnvironment): BxpSignupServiceApi
    }
}
