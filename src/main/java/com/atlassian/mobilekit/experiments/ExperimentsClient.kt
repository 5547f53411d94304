package com.atlassian.mobilekit.experiments

import android.content.Context

/**
 * Overrides cannot redeclare default arguments, so calls through this interface always use these
 * defaults. That means logExposure is true unless the caller passes false. To log a single
 * exposure across repeated reads, evaluate with logExposure false, then call
 * manuallyLogExperimentExposure once. checkFeatureGate returns false both for a closed gate and
 * for a failed evaluation. Use getFeatureGate when the evaluation details are needed to tell those
 * apart. whenInitialized and withUpdates are suspend functions, so they must run inside a
 * coroutine. Both return a nullable T, so callers must handle null even when block itself never
 * returns null.
 */
interface ExperimentsClient {
    /**
     * Evaluate a feature and return the result as a [Boolean] value.
     *
     * @param key The experiment key.
     * @param logExposure Whether an exposure is logged for this evaluation.
     * @return [Boolean] result of the evaluation, or `false` if the evaluation fails.
     *
     */
    fun checkFeatureGate(
        key: ExperimentKey,
        logExposure: Boolean = true,
    ): Boolean

    /**
     * Returns the identifier defining this user for analytics purposes.
     */
    val stableId: String

    /**
     * Returns the metadata in the configuration for a given layer.
     *
     * @param key The experiment key.
     * @param logExposure Whether an exposure is logged for this evaluation.
     * @return dynamic configuration [DynamicConfigResult]
     */
    fun getDynamicConfig(
        key: ExperimentKey,
        logExposure: Boolean = true,
    ): DynamicConfigResult


    /**
     * Returns the result of evaluating the gate. At the very least this will return the value as a boolean.
     * Additionally you can interrogate this object for relevant analytics data such as whether the gate
     * was found, the rule that passed, or if any errors occurred during evaluation.
     *
     * @param key The experiment key.
     * @param logExposure Whether an exposure is logged for this evaluation.
     * @return [FeatureGate] result of the evaluation.
     */
    fun getFeatureGate(
        key: ExperimentKey,
        logExposure: Boolean = true,
    ): FeatureGate


    /**
     * Returns the result of evaluating the experiment. At the very least this will return the values
     * specified in the default except using the more appropriate type for that value.
     * Additionally you can interrogate this object for relevant analytics data such as whether the experiment
     * was found, the details of the group the user was placed into, or if any errors occurred during evaluation.
     *
     * @param key The experiment key.
     * @param logExposure Whether an exposure is logged for this evaluation.
     */
    fun getExperiment(
        key: ExperimentKey,
        logExposure: Boolean = true,
    ): ExperimentResult

    /**
     * Log a user exposure to a particular experiment. If [getDynamicConfig] / [getExperiment] are called
     * multiple times for the same experiment but only one user exposure is required then
     * they can be called without logging it, and instead this method can be manually called
     * at the point you want to register the user exposure.
     *
     * @param key Configuration to evaluate.
     * @param keepDeviceValue Returns the value assigned to the device.
     */
    fun manuallyLogExperimentExposure(
        key: ExperimentKey,
        keepDeviceValue: Boolean = false,
    )


    /**
     * Determine whether the SDK is initialized. If it is initialized immediately invokes
     * the closure. Otherwise waits until the initialization operation is complete 
     * before invoking the closure.
     * 
     * If [untilFetchComplete] is set then it will wait for a successful fetch.
     * Otherwise only the base initialization must be complete.
     *
     * @param untilFetchComplete Determines whether the closure should be invoked when fetch operation is successful.
     */
    suspend fun <T> whenInitialized(untilFetchComplete: Boolean, block: () -> T): T
    
    /**
     * Runs the provided block, and blocks until the ExperimentClient receive the latest experiment 
     * values.
     *
     * @param untilFetchComplete Determines whether the closure should be invoked when fetch operation is successful.
     */
    suspend fun <T> withUpdates(untilFetchComplete: Boolean, block: () -> T): T

    /**
     * Opens the debug UI.
     */
    fun showDebugUi(context: Context)

}
