/*
 * Retrofit declarations for downloading a media file's original binary or one of its named
 * artifacts. Both responses are @Streaming, so the body is read from the network as it is consumed
 * rather than buffered, and the caller must close it. Each call takes the collection as a query
 * parameter and the auth headers as a map.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressListener
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface InternalBinaryService {
    /**
     * The progress listener travels in a header that ProgressSupport removes before sending.
     */
    @Streaming
    @GET("file/{fileId}/binary")
    fun getOriginal(
        @Path("fileId") id: FileId,
        @Query("collection") collection: CollectionName,
        @HeaderMap headers: MediaAuthHeaders,
        @Header(ProgressListener.HEADER) progressListener: ProgressListener
    ): Call<ResponseBody>

    /**
     * Unlike getOriginal, this call takes no progress listener, so artifact downloads report no
     * progress through that header.
     */
    @Streaming
    @GET("file/{fileId}/artifacts/{name}/binary")
    fun getArtifact(
        @Path("fileId") id: FileId,
        @Path("name") name: String,
        @Query("collection") collection: CollectionName,
        @HeaderMap headers: MediaAuthHeaders
    ): Call<ResponseBody>
}
