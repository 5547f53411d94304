package com.atlassian.mobilekit.deviceintegrity.storage

/**
 * Told when the stored verdicts are cleared, so a new check can be scheduled.
 */
interface VerdictClearedListener {
    fun onVerdictCleared()
}
