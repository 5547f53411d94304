@file:JvmName("FeatureFlagClientFactory")

package com.atlassian.mobilekit.module.featureflags

import android.content.Context
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.featureflags.extensions.updateCustomAttributes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * Creates a [FeatureFlagClient] instance
 * Use this factory helper when not using [FeatureFlagUser]
 * NOTE: caller must provide the identifier, and this client will SHA-256 hash it
 * If you're using [FeatureFlagUser] and want something simpler, go with the other [FeatureFlagClient] companion
 *
 * @param context Application context
 * @param fetcher [FeatureFlagFetcher] implementation
 * @param identifier Unique identifier
 * @param analyticsProvider When provided the client will send events to analytics and third party services
 */
@JvmOverloads
fun FeatureFlagClient(
    context: Context,
    fetcher: FeatureFlagFetcher,
    identifier: String,
    analyticsProvider: AnalyticsContextProvider? = null
): FeatureFlagClient = FeatureFlagClientImpl(
    context,
    fetcher,
    identifier.toSHA256Hash(),
    analyticsProvider
)

/**
 * Creates a [FeatureFlagClient] instance
 *
 * @param context Application context
 * @param user [FeatureFlagUser] implementation to identify client entity
 * @param fetcherApiKey your project feature flag API key
 * @param fetcherEnvironment which environment you're targeting; Default is PROD
 * @param identifier when provided its SHA-256 hash identifies this client, otherwise the user identifier's hash is used
 * @param analyticsProvider When provided the client will send events to analytics and third party services
 */
@JvmOverloads
fun FeatureFlagClient(
    context: Context,
    user: FeatureFlagUser,
    fetcherApiKey: String,
    fetcherEnvironment: FetcherEnvironment = FetcherEnvironment.PROD,
    identifier: String? = null,
    analyticsProvider: AnalyticsContextProvider? = null
): FeatureFlagClient {
    // Attributes are updated first. The client receives updatedUser rather than user, and when
    // identifier is null the fallback hash comes from updatedUser's identifier.
    val updatedUser = user.updateCustomAttributes(context)
    // Both identifier paths are SHA-256 hashed here, so callers pass raw values; an identifier
    // that is already hashed gets hashed a second time. A non-null identifier always takes
    // precedence over the user's.
    return FeatureFlagClientImpl(
        context,
        updatedUser,
        fetcherApiKey,
        fetcherEnvironment,
        identifier?.toSHA256Hash() ?: updatedUser.identifier.value.toSHA256Hash(),
        analyticsProvider
    )
}

/**
 * Creates a [DeferredInitializer] to later get a [FeatureFlagClient] instance
 * Use this factory helper when not using [FeatureFlagUser]
 * NOTE: caller must provide the identifier, and this client will SHA-256 hash it
 * If you're using [FeatureFlagUser] and want something simpler, go with the other [FeatureFlagClient] companion
 *
 * @param context Application context
 * @param fetcher [FeatureFlagFetcher] implementation
 * @param identifier Unique identifier
 * @param analyticsProvider When provided the client will send events to analytics and third party services
 * @param scope CoroutineScope, by default uses [GlobalScope]
 * @param dispatcher Coroutines context/dispatcher, by default uses [Dispatchers.IO]
 */
@JvmOverloads
fun FeatureFlagClientDeferred(
    context: Context,
    fetcher: FeatureFlagFetcher,
    identifier: String,
    analyticsProvider: AnalyticsContextProvider? = null,
    scope: CoroutineScope = GlobalScope,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): DeferredInitializer<FeatureFlagClient> = DeferredInitializer(dispatcher, scope) {
    // Nothing is built at this call. The fetcher-based factory, including the hashing, runs in
    // this block through the DeferredInitializer set up with the given scope and dispatcher
    // (GlobalScope and Dispatchers.IO by default).
    FeatureFlagClient(context, fetcher, identifier, analyticsProvider)
}

/**
 * Creates a [DeferredInitializer] to later get a [FeatureFlagClient] instance when needed
 *
 * @param context Application context
 * @param user [FeatureFlagUser] implementation to identify client entity
 * @param fetcherApiKey your project feature flag API key
 * @param fetcherEnvironment which environment you're targeting; Default is PROD
 * @param identifier when provided its SHA-256 hash identifies this client, otherwise the user identifier's hash is used
 * @param analyticsProvider When provided the client will send events to analytics and third party services
 * @param scope CoroutineScope, by default uses [GlobalScope]
 * @param dispatcher Coroutines context/dispatcher, by default uses [Dispatchers.IO]
 */
@JvmOverloads
fun FeatureFlagClientDeferred(
    context: Context,
    user: FeatureFlagUser,
    fetcherApiKey: String,
    fetcherEnvironment: FetcherEnvironment = FetcherEnvironment.PROD,
    identifier: String? = null,
    analyticsProvider: AnalyticsContextProvider? = null,
    scope: CoroutineScope = GlobalScope,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): DeferredInitializer<FeatureFlagClient> = DeferredInitializer(dispatcher, scope) {
    // Arguments are forwarded unchanged, including a null identifier. The attribute update and the
    // identifier fallback therefore happen inside the deferred block, not when this function
    // returns.
    FeatureFlagClient(context, user, fetcherApiKey, fetcherEnvironment, identifier, analyticsProvider)
}
