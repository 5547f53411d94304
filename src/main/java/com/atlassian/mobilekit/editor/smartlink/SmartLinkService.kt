package com.atlassian.mobilekit.editor.smartlink

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Smart-link resolver endpoints of the cloud gateway; bodies are returned raw as JSON text.
 */
interface SmartLinkService {
    @POST("object-resolver/resolve")
    fun resolve(@Header(CLOUD_ID_HEADER) cloudId: String, @Body request: ResolveRequest): Call<ResponseBody>

    @POST("object-resolver/check")
    fun check(@Header(CLOUD_ID_HEADER) cloudId: String, @Body request: ResolveRequest): Call<ResponseBody>

    @POST("object-resolver/providers")
    fun providers(@Header(CLOUD_ID_HEADER) cloudId: String, @Body body: Map<String, String>): Call<ResponseBody>

    companion object {
        const val CLOUD_ID_HEADER = "X-Cloud-Id"
    }
}
