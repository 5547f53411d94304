package com.atlassian.mobilekit.pubsub

import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import java.io.IOException
import kotlin.ReplaceWith
import okhttp3.OkHttpClient

/**
 * Network access for the stream protocol.
 */
interface PubSubService {
    /**
     * Cancels in-flight requests by the tags passed to fetchStreamProtocol.
     */
    fun cancel(tags: List<String>)

    @Throws(IOException::class)
    fun fetchStreamProtocol(tag: String, channels: List<String>): StreamProtocolResponse
}

/**
 * Utility function to create a [PubSubService]
 *
 * @param productId product identifier
 * @param cloudConfig framework's configuration to communicate with the cloud backend
 */
fun PubSubService(
    productId: String,
    cloudConfig: CloudConfig
): PubSubService {
    return DefaultPubSubService(productId, cloudConfig)
}

/**
 * Utility function to create a [PubSubService]
 *
 * @param productId product identifier
 * @param baseUrl base url
 * @param okHttpClient [OkHttpClient] to use for requests
 */
@Suppress("DEPRECATION")
@Deprecated(
    message = "CloudConfig should be used to encapsulate baseUrl and okHttpClient",
    replaceWith = ReplaceWith(
        "PubSubService(productId, CloudConfig(okHttpClient, baseUrl, \"\"))",
        "com.atlassian.mobilekit.fabric.common.CloudConfig"
    )
)
/**
 * Wraps baseUrl and okHttpClient into a CloudConfig, matching the suggested replacement, and
 * otherwise behaves like the CloudConfig overload.
 */
fun PubSubService(
    productId: String,
    baseUrl: String,
    okHttpClient: OkHttpClient
): PubSubService {
    return DefaultPubSubService(productId, CloudConfig(okHttpClient, BaseUrl(baseUrl), ""))
}
