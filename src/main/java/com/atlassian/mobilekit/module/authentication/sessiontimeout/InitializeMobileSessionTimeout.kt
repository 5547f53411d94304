/*
 * Runs at initialization and schedules session timeout notifications only when the session timeout
 * feature is enabled.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.initialize.Initialize
import javax.inject.Inject

class InitializeMobileSessionTimeout @Inject constructor(
    private val scheduleSessionTimeoutNotifications: ScheduleSessionTimeoutNotifications,
    private val sessionTimeoutFeature: SessionTimeoutFeature,
) : Initialize {
    override suspend operator fun invoke() {
        // If the flag is off, nothing is scheduled.
        if (sessionTimeoutFeature.isEnabled) {
            scheduleSessionTimeoutNotifications()
        }
    }
}
