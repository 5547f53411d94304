/*
 * Wraps an ExperimentsClient so that a throw from the delegate on a read or logging call never
 * reaches the caller. Each such member runs the delegate inside runCatching, logs a fixed message
 * under LOG_TAG through Sawyer.safe.wtf on failure, and returns a neutral value. The two suspend
 * members forward without that guard. The only state is the delegate, so calls may come in any
 * order.
 */
package com.atlassian.mobilekit.module.authentication.experiments

import android.content.Context
import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.EvaluationDetails
import com.atlassian.mobilekit.experiments.EvaluationReason
import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentResult
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.experiments.FeatureGate
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

// Forwards calls to the delegate; failures are logged and replaced by a fallback value.
internal class ExperimentsClientWrapper(private val delegate: ExperimentsClient) : ExperimentsClient {
    /**
     * Falls back to an empty string, so a caller can't tell a failed lookup from a delegate that
     * reports an empty id.
     */
    override val stableId: String
        get() = kotlin.runCatching {
            delegate.stableId
        }.onFailure {
            Sawyer.safe.wtf(LOG_TAG, null) { "ExperimentsClientWrapper failed to get stableId" }
        }.getOrDefault("")

    override fun showDebugUi(context: Context) {
        // There is nothing to return, so a failure is only logged and the call completes normally.
        kotlin.runCatching {
            delegate.showDebugUi(context)
        }.onFailure {
            Sawyer.safe.wtf(LOG_TAG, null) { "ExperimentsClientWrapper failed to showDebugUi" }
        }
    }

    /**
     * A failed check reads as false, so the gate is treated as off.
     */
    override fun checkFeatureGate(key: ExperimentKey, logExposure: Boolean): Boolean {
        return kotlin.runCatching {
            delegate.checkFeatureGate(key, logExposure)
        }.onFailure {
            Sawyer.safe.wtf(LOG_TAG, null) { "ExperimentsClientWrapper failed to getFeatureFlag" }
        }.getOrDefault(false)
    }

    /**
     * On failure this returns a gate that is off, has an empty name and reports
     * EvaluationReason.Error stamped with the current time. Because getOrDefault takes a plain
     * value, this object is built on every call, even when the delegate succeeds.
     */
    override fun getFeatureGate(key: ExperimentKey, logExposure: Boolean): FeatureGate {
        return kotlin.runCatching {
            delegate.getFeatureGate(key, logExposure)
        }.onFailure {
            Sawyer.safe.wtf(LOG_TAG, null) { "ExperimentsClientWrapper failed to getFeatureFlag" }
        }.getOrDefault(object : FeatureGate {
            override val value: Boolean = false
            override val name: String = ""
            override val evaluationDetails: EvaluationDetails =
                EvaluationDetails(EvaluationReason.Error, System.currentTimeMillis())
        })
    }

    /**
     * On failure this yields DynamicConfigResult(), the empty result.
     */
    override fun getDynamicConfig(key: ExperimentKey, logExposure: Boolean): DynamicConfigResult {
        return kotlin.runCatching {
            delegate.getDynamicConfig(key, logExposure)
        }.onFailure {
            Sawyer.safe.wtf(LOG_TAG, null) { "ExperimentsClientWrapper failed to getDynamicConfig" }
        }.getOrDefault(DynamicConfigResult())
    }

    override fun getExperiment(key: ExperimentKey, logExposure: Boolean): ExperimentResult {
        return kotlin.runCatching {
            delegate.getExperiment(key, logExposure)
        }.onFailure {
            Sawyer.safe.wtf(LOG_TAG, null) { "ExperimentsClientWrapper failed to getExperiment" }
        }.getOrDefault(ExperimentResult())
    }

    /**
     * As with showDebugUi, a failed exposure log is swallowed after logging.
     */
    override fun manuallyLogExperimentExposure(key: ExperimentKey, keepDeviceValue: Boolean) {
        kotlin.runCatching {
            delegate.manuallyLogExperimentExposure(key, keepDeviceValue)
        }.onFailure {
            Sawyer.safe.wtf(LOG_TAG, null) { "ExperimentsClientWrapper failed to manuallyLogExperimentExposure" }
        }
    }

    /**
     * Unlike the members above, exceptions from the delegate or from block propagate to the caller
     * unchanged.
     */
    override suspend fun <T> withUpdates(
        untilFetchComplete: Boolean,
        block: () -> T,
    ): T {
        return delegate.withUpdates(untilFetchComplete, block)
    }

    /**
     * This forwards the same way as withUpdates, with no catch or logging.
     */
    override suspend fun <T> whenInitialized(
        untilFetchComplete: Boolean,
        block: () -> T,
    ): T {
        return delegate.whenInitialized(untilFetchComplete, block)
    }

    companion object {
        /**
         * Tag for every failure log this wrapper writes.
         */
        const val LOG_TAG = "ExperimentsClientWrapper"
    }
}
