/*
 * Fetches flag values over HTTP and converts them into a FetcherResponse. The constructor builds
 * one Retrofit client bound to the chosen base URL, with the API key and app-info headers fixed at
 * that moment. fetch then posts a body built from the user, key and metadata, runs it
 * synchronously, and on success maps the decoded body through toFetcherResponse. Every failure
 * path is logged and ends in the same generic Result.Error.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.Dependencies
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagFetcher
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.FetcherEnvironment
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata
import com.atlassian.mobilekit.module.featureflags.FetcherResponse
import com.atlassian.mobilekit.module.featureflags.IntKey
import com.atlassian.mobilekit.module.featureflags.StringKey
import com.atlassian.mobilekit.module.featureflags.store.toEvaluationReason
import com.atlassian.mobilekit.networking.http.HttpClientProvider
import com.atlassian.mobilekit.restkit.AppInfoHeadersProvider
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.URL

class FeatureFlagFetcherImpl(
    private val apiKey: String,
    private val user: FeatureFlagUser,
    baseUrl: URL,
    appInfo: AppInfoHeadersProvider
) : FeatureFlagFetcher {

    /**
     * Picks one of the three fixed base URLs from the environment and delegates to the primary
     * constructor.
     */
    constructor(
        apiKey: String,
        user: FeatureFlagUser,
        environment: FetcherEnvironment,
        appInfo: AppInfoHeadersProvider
    ): this(
        apiKey,
        user,
        when (environment) {
            FetcherEnvironment.DEV -> baseUrlDev
            FetcherEnvironment.STAGING -> baseUrlStg
            FetcherEnvironment.PROD -> baseUrlProd
        },
        appInfo,
    )

    /**
     * PATH is a compile-time constant, so it is inlined into the URLs above even though it is
     * declared after them. Its trailing slash lets Retrofit resolve the relative POST path, so
     * requests land under flags/api/v1/frontend/featureFlagValues on the chosen host.
     */
    companion object {
        private val baseUrlProd = URL("https://api.atlassian.com/$PATH")
        private val baseUrlStg = URL("https://api.stg.atlassian.com/$PATH")
        private val baseUrlDev = URL("https://api.dev.atlassian.com/$PATH")
        private const val PATH = "flags/"
        private const val LOG_TAG = "FeatureFlagClient"
    }

    /**
     * The header map is merged once here, so later changes to appInfo are not seen. On a duplicate
     * header name the appInfo value wins, because the right side of Map plus overrides the left.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(Dependencies.gson))
        .callFactory(
            HttpClientProvider().getHttpClientBaseBuilder()
                .addInterceptor(HeadersInterceptor(ApiKeyHeadersProvider(apiKey).getHeaders() + appInfo.getHeaders()))
                .addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // Level NONE keeps the interceptor in the chain but logs nothing.
                        level = HttpLoggingInterceptor.Level.NONE
                    }
                )
                .build()
        )
        .build()

    private val featureFlagService: FeatureFlagService = retrofit.create(FeatureFlagService::class.java)

    /**
     * execute() runs the call on the calling thread and blocks until it completes. A successful
     * response with an empty body yields an empty FetcherResponse rather than an error.
     */
    override fun fetch(metadata: FetcherMetadata): Result<FetcherResponse> {
        try {
            val response = featureFlagService.featureFlagValues(
                makeFeatureFlagValuesBody(user, apiKey, metadata)
            )
                .execute()
            if (response.isSuccessful) {
                return Result.Success(
                    response.body()?.toFetcherResponse() ?: FetcherResponse()
                )
            } else {
                // Non-2xx codes fall through to the shared error return below.
                Sawyer.unsafe.e(
                    LOG_TAG,
                    "HTTP error ${response.code()} during feature flag fetch."
                )
            }
        } catch (e: IOException) {
            Sawyer.unsafe.e(
                LOG_TAG,
                e,
                "Problem occurred talking to the server during feature flag fetch."
            )
        } catch (e: RuntimeException) {
            Sawyer.unsafe.e(
                LOG_TAG,
                e,
                "Unexpected error occurs creating the request or decoding the response during feature flag fetch."
            )
        }
        // All three failure paths reach this line; the logged cause is not attached to the
        // returned exception.
        return Result.Error(RuntimeException("Error during feature flag fetch."))
    }

    /**
     * The version is set first. Each flag is then stored under a key typed by its runtime value,
     * so 3.0 goes under DoubleKey and true under BooleanKey. Values of any other type, including
     * null, add no entry. Deleted keys are recorded after all flags, and null lists are skipped.
     */
    private fun FeatureFlagServiceResponse.toFetcherResponse(): FetcherResponse {
        val featureFlagResponse = FetcherResponse()
        featureFlagResponse.putVersion(versionData)
        this.featureFlagValues?.forEach { featureFlag ->
            val reason = featureFlag.toEvaluationReason()
            when (featureFlag.value) {
                is Int -> {
                    featureFlagResponse.putFlag(
                        IntKey(featureFlag.key),
                        FeatureFlag(featureFlag.value, reason)
                    )
                }
                is Double -> {
                    featureFlagResponse.putFlag(
                        DoubleKey(featureFlag.key),
                        FeatureFlag(featureFlag.value, reason)
                    )
                }
                is Boolean -> {
                    featureFlagResponse.putFlag(
                        BooleanKey(featureFlag.key),
                        FeatureFlag(featureFlag.value, reason)
                    )
                }
                is String -> {
                    featureFlagResponse.putFlag(
                        StringKey(featureFlag.key),
                        FeatureFlag(featureFlag.value, reason)
                    )
                }
            }
        }
        this.deletedFlags?.forEach { key ->
            featureFlagResponse.putDeletedFlag(key)
        }
        return featureFlagResponse
    }
}
