package com.atlassian.mobilekit.devicecompliance

/**
 * Starts or stops the recurring shadow-mode compliance report, following its feature flag.
 */
interface ShadowModeReporter {
    fun invoke()
}
