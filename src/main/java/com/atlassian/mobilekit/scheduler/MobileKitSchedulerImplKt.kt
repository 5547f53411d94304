/*
 * Provides the public factory for the scheduler singleton, plus helpers that store a job
 * identifier in WorkManager input data and read it back under one private key.
 */
package com.atlassian.mobilekit.scheduler

import android.content.Context
import androidx.work.Data

private const val logTag = "MobileKitScheduler"

private const val jobIdentifierKey = "mobilekit-job-identifier"

fun MobileKitScheduler(context: Context): MobileKitScheduler {
    return MobileKitSchedulerImpl.getInstance(context)
}

internal fun Data.Builder.putIdentifier(identifier: String): Data.Builder {
    return apply { putString(jobIdentifierKey, identifier) }
}

/**
 * Returns null when the data carries no identifier.
 */
internal fun Data.getIdentifier(): String? {
    return getString(jobIdentifierKey)
}
