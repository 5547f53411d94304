/*
 * Fetches experiment data over HTTP through a Retrofit service built once per instance from the
 * environment's base URL, a millisecond call timeout and a Gson converter. Both fetch methods
 * reuse the same header map and target app, and hand their service call to makeRequest, which
 * turns the HTTP response into a Result. Instances hold no other state, so the methods can be
 * called in any order.
 */
package com.atlassian.mobilekit.experiments.impl.service

import com.atlassian.mobilekit.experiments.impl.AtlassianIdentifier
import com.atlassian.mobilekit.experiments.impl.core.toMap
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A simple implemantion of [ExperimentsFetcher] interface
 * with the network calls are handled by Retrofit library.
 *
 * Logging is disabled.
 */
internal class ExperimentsFetcherImpl(
    private val targetApp: String,
    apiKey: String,
    mobilekitVersion: String? = null,
    environment: ExperimentsFetcherEnvironment,
    callTimeout: Long
) : ExperimentsFetcher {
    /**
     * Sent unchanged with every request; a null version still produces the header, with an empty
     * value.
     */
    private val headers = buildMap {
        put("X-API-KEY", apiKey)
        put("X-Client-Name", "feature-gate-android-client")
        put("X-Client-Version", mobilekitVersion ?: "")
    }

    /**
     * The timeout bounds the whole call, so a callTimeout of 5000 lets each request run for at
     * most five seconds.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(environment.toURL())
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // Level NONE makes the interceptor pass requests through without logging
                        // them.
                        level = HttpLoggingInterceptor.Level.NONE
                    }
                )
                .build()
        )
        .build()

    private val service = retrofit.create(ExperimentsService::class.java)

    override suspend fun fetchClientSdk(): Result<ClientSdkResponse> =
        makeRequest {
            service.fetchClientSdk(headers, targetApp)
        }

    override suspend fun fetchExperimentValues(
        identifiers: Set<AtlassianIdentifier>,
        customAttributes: Map<String, Any>?
    ): Result<ExperimentValuesResponse> =
        makeRequest {
            service.fetchExperimentValues(
                headers = headers,
                body = ExperimentValuesRequest(
                    targetApp = targetApp,
                    identifiers = identifiers.toMap(),
                    customAttributes = customAttributes
                )
            )
        }

    /**
     * Every outcome except cancellation becomes a Result, so callers never see other exceptions from a request.
     */
    private suspend fun <T : Any> makeRequest(request: suspend () -> Response<T>): Result<T> {
        try {
            val response = request.invoke()

            // Only 2xx status codes count as success here.
            return if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    Result.success(body)
                } else {
                    // A 2xx reply without a body, such as a 204, becomes a failure rather than a
                    // null success.
                    Result.failure(IOException("Empty body in successful response"))
                }
            } else {
                Result.failure(HttpException(response))
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates; otherwise the catch below would
            // turn it into a failure.
            throw e
        } catch (e: Exception) {
            // Network errors and timeouts arrive here as exceptions and become failures.
            return Result.failure(e)
        }
    }
}
