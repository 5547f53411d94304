/*
 * Makes blocking calls to the smart link service for the configured cloud id and returns each raw
 * response body as a string for the caller to parse. resolve and check wrap the URL in a
 * ResolveRequest, and fetchPatterns sends an empty map. A non-success status becomes an
 * IOException carrying the code and message, and a missing body becomes an
 * InvalidPayloadException. check also accepts a 404 and returns its error body as the answer.
 */
package com.atlassian.mobilekit.editor.smartlink

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.fabric.common.InvalidPayloadException
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The default service uses the base URL from createServiceBaseUrl(""), the OkHttp client from
 * cloudConfig and a Gson converter; a different service can be passed in instead.
 */
class SmartLinkRemoteDataSource(
    private val cloudConfig: CloudConfig,
    private val smartLinkService: SmartLinkService = Retrofit.Builder()
        .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl(""))
        .client(cloudConfig.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SmartLinkService::class.java)
) {

    @Throws(
        IOException::class,
        InvalidPayloadException::class,
        Throwable::class
    )
    fun resolve(url: String): String {
        // execute() runs the call on the calling thread and blocks until a response arrives.
        val response = smartLinkService.resolve(cloudConfig.cloudId, ResolveRequest(url)).execute()
        if (response.isSuccessful) {
            // A successful response with a null body is reported as an invalid payload, not
            // returned as null.
            return response.body()?.string() ?: throw InvalidPayloadException("Empty body in successful response")
        }
        // For example, a server error produces a message such as "500: Internal Server Error".
        throw IOException("${response.code()}: ${response.message()}")
    }

    @Throws(
        IOException::class,
        InvalidPayloadException::class
    )
    fun check(url: String): String {
        val response = smartLinkService.check(cloudConfig.cloudId, ResolveRequest(url)).execute()
        if (response.isSuccessful) {
            return response.body()?.string() ?: throw InvalidPayloadException("Empty body in successful response")
        } else if (response.code() == 404) {
            // A 404 body is read from errorBody() and returned like a success, so the caller
            // parses it the same way.
            return response.errorBody()?.string() ?: throw InvalidPayloadException("Empty body in 404 response")
        }
        throw IOException("${response.code()}: ${response.message()}")
    }

    @Throws(IOException::class, InvalidPayloadException::class)
    fun fetchPatterns(): String {
        val response = smartLinkService.providers(cloudConfig.cloudId, HashMap()).execute()
        return if (response.isSuccessful) {
            response.body()?.string() ?: throw InvalidPayloadException("Empty body in successful response")
        } else {
            throw IOException("${response.code()}: ${response.message()}")
        }
    }
}
