package com.atlassian.mobilekit.scheduler

/**
 * Network type required to run a job.
 */
enum class NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED
}
