/*
 * Declares the Retrofit call that posts descriptors to the items endpoint with auth headers and
 * returns the files' metadata.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaDataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

internal interface InternalMetadataService {
    /**
     * Returns an unsent Call, which the caller must execute or enqueue to get the response.
     */
    @POST("items")
    fun get(@Body descriptors: Descriptors, @HeaderMap headers: MediaAuthHeaders): Call<MediaDataResponse<Items>>
}
