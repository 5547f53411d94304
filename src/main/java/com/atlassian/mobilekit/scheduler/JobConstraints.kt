package com.atlassian.mobilekit.scheduler

/**
 * A structure of constraint parameters that apply to the job
 */
data class JobConstraints @JvmOverloads constructor(
    val requiresCharging: Boolean = false,
    val requiresDeviceIdle: Boolean = false,
    val networkType: NetworkType = NetworkType.NOT_REQUIRED
)
