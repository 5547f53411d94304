/*
 * Queries recipient autocomplete suggestions from the mobile API.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.RecipientsAutoCompleteResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {

    /**
     * limit, types and keyword are all required, and types is a single string.
     */
    @GET("mobileApiV2/config/recipients/auto-complete")
    fun recipientsAutoComplete(
        @Query("limit") limit: Int,
        @Query("types") types: String, @Query("keyword") keyword: String
    ): Single<RecipientsAutoCompleteResponse>

}
