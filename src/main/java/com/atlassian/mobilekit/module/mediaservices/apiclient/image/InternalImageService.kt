/*
 * Declares the Retrofit endpoint that fetches a stored file's image bytes, scoped to a collection
 * and sent with media auth headers.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthHeaders
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

internal interface InternalImageService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a missing width or height
     * sends no size for it.
     */
    @GET("file/{fileId}/image")
    fun get(
        @Path("fileId") fileId: FileId,
        @Query("collection") collectionName: CollectionName,
        @HeaderMap headers: MediaAuthHeaders,
        @Query("width") width: Int?,
        @Query("height") height: Int?,
    ): Call<ResponseBody>
}
