package com.atlassian.mobilekit.module.featureflags

import com.atlassian.mobilekit.model.Result
import kotlinx.coroutines.flow.Flow

/**
 * A FeatureFlag client provider interface
 */
interface FeatureFlagClient : Clearable {

    /**
     * Get raw feature flag current value with reason it was evaluated
     * @param key Feature flags key (its name)
     * @param defaultValue flag default value (fallback)
     * @param sendExposureEvent will generate exposure event. Exposure event generation is toggled by default to true
     * @return feature flag of generic type T wrapped in a [FeatureFlag]
     */
    fun <T : Any> getCurrentFlag(
        key: FeatureFlagKey<T>,
        defaultValue: T,
        sendExposureEvent: Boolean = true
    ): FeatureFlag<T>

    /**
     * Unwraps the evaluated [getCurrentFlag] and returns only the .value
     * @param key Feature flags key (its name)
     * @param defaultValue flag default value (fallback)
     * @param sendExposureEvent will generate exposure event. Exposure event generation is toggled by default to true
     * @see getCurrentFlag
     */
    fun <T : Any> getCurrentFlagValue(
        key: FeatureFlagKey<T>,
        defaultValue: T,
        sendExposureEvent: Boolean = true
    ): T

    /**
     * Unique (hashed) identifier for this client
     */
    val identifier: String

    /**
     * Get raw feature flag initial value with reason why it was evaluated
     * @param key Feature flags key (its name)
     * @param defaultValue flag default value (fallback)
     * @param sendExposureEvent will generate exposure event. Exposure event generation is toggled by default to true
     * @return feature flag of generic type T wrapped in a [FeatureFlag]
     */
    fun <T : Any> getInitialFlag(
        key: FeatureFlagKey<T>,
        defaultValue: T,
        sendExposureEvent: Boolean = true
    ): FeatureFlag<T>

    /**
     * Unwraps the evaluated [getInitialFlag] and returns only the .value
     * @param key Feature flags key (its name)
     * @param defaultValue flag default value (fallback)
     * @param sendExposureEvent will generate exposure event. Exposure event generation is toggled by default to true
     * @see getInitialFlag
     */
    fun <T : Any> getInitialFlagValue(
        key: FeatureFlagKey<T>,
        defaultValue: T,
        sendExposureEvent: Boolean = true
    ): T

    /**
     * Get raw feature flag latest value with reason it was evaluated
     * @param key Feature flags key (its name)
     * @param defaultValue flag default value (fallback)
     * @param sendExposureEvent will generate exposure event. Exposure event generation is toggled by default to true
     * @return feature flag of generic type T wrapped in a [FeatureFlag]
     */
    suspend fun <T : Any> getLatestFlag(
        key: FeatureFlagKey<T>,
        defaultValue: T,
        sendExposureEvent: Boolean = true
    ): FeatureFlag<T>

    /**
     * Unwraps the evaluated [getLatestFlag] and returns only the .value
     * @param key Feature flags key (its name)
     * @param defaultValue flag default value (fallback)
     * @param sendExposureEvent will generate exposure event. Exposure event generation is toggled by default to true
     * @see getLatestFlag
     */
    suspend fun <T : Any> getLatestFlagValue(
        key: FeatureFlagKey<T>,
        defaultValue: T,
        sendExposureEvent: Boolean = true
    ): T

    /**
     * Observe a feature flag for value changes as a [Flow]
     * @param key Feature flags key (its name)
     * @param defaultValue flag default value (fallback)
     * @return Typed flow observing for changes on a feature flag
     */
    fun <T : Any> observeFlag(key: FeatureFlagKey<T>, defaultValue: T): Flow<T>

    /**
     * Perform a background or a forced fetch of the feature flags values
     * @return [Result] with success status and error message (if any)
     */
    suspend fun performBackgroundFetch(): Result<Unit>

    /**
     * Perform an explicitly feature flag exposure event reporting to analytics and third party services
     * @param key Feature flags key (its name)
     * @param value flag value
     * @param reason evaluation reason
     * @param exposureData optional extra data to exposure event (can be null)
     */
    fun <T : Any> sendExposureEvent(
        key: FeatureFlagKey<T>,
        value: T,
        reason: EvaluationReason,
        exposureData: Map<String, Any>? = null
    )
}
