/*
 * Requests a stream protocol for a list of channel ids from the cloud pubsub subscribe endpoint
 * over OkHttp, and cancels such requests by tag. fetchStreamProtocol tags each request, so cancel
 * can find it among the client dispatcher's queued and running calls.
 */
package com.atlassian.mobilekit.pubsub

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.google.gson.Gson
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class DefaultPubSubService(
    private val productId: String,
    private val cloudConfig: CloudConfig
) : PubSubService {

    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    private val gson = Gson()

    @Throws(IOException::class)
    override fun fetchStreamProtocol(tag: String, channels: List<String>): StreamProtocolResponse {
        val clientInfo = ClientInfo(
            version = "19.2.0",
            platform = "ANDROID",
            capabilities = listOf("PUBNUB")
        )
        // The JSON body carries fixed client info, the requested channel ids and the product id.
        val requestBody = gson.toJson(StreamProtocolRequestBody(clientInfo, channels, productId))
        val body = requestBody.toRequestBody(jsonMediaType)
        val httpBaseUrl = cloudConfig.baseUrl.createServiceBaseUrl("").toHttpUrlOrNull()
        val httpUrl = httpBaseUrl?.newBuilder()?.addPathSegments("pubsub/subscribe")?.build()
        val request = Request.Builder()
            .url(httpUrl!!)
            .tag(tag)
            .post(body)
            .build()

        // execute blocks until the response arrives; use closes the response on every exit,
        // including the throws.
        cloudConfig.okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Unexpected response: $response")
            }

            val responseBody = response.body!!
            val responseWrapper = gson.fromJson(responseBody.charStream(), StreamProtocolResponseWrapper::class.java)
            // A body that parses to null, or that has no protocol, raises
            // MalformedResponseException.
            return responseWrapper?.protocol ?: throw MalformedResponseException(response.toString())
        }
    }

    /**
     * Tags are compared by equality with each call's request tag; a cancelled call ends its
     * blocking execute with an IOException.
     */
    override fun cancel(tags: List<String>) {
        with(cloudConfig.okHttpClient) {
            (dispatcher.queuedCalls() + dispatcher.runningCalls())
                .asSequence()
                .filter { tags.contains(it.request().tag()) }
                .forEach { it.cancel() }
        }
    }
}
