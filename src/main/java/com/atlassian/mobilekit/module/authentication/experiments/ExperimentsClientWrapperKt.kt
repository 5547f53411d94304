/*
 * Provides wrap(), which puts a client behind ExperimentsClientWrapper at most once, and helpers
 * that return the empty results.
 */
@file:JvmName("ExperimentsClientWrapperKt")

package com.atlassian.mobilekit.module.authentication.experiments

import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.ExperimentResult
import com.atlassian.mobilekit.experiments.ExperimentsClient

/**
 * An already wrapped client comes back as is, so repeated calls never stack wrappers.
 */
fun ExperimentsClient.wrap(): ExperimentsClient {
    return if (this !is ExperimentsClientWrapper) {
        ExperimentsClientWrapper(this)
    } else {
        this
    }
}

internal fun DynamicConfigResult(): DynamicConfigResult = EmptyDynamicConfigResult

internal fun ExperimentResult(): ExperimentResult = EmptyExperimentResult
