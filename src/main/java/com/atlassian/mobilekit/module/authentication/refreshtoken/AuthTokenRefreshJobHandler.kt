/*
 * Cancels the scheduled refresh token job, either on the calling thread or queued on a
 * single-threaded scheduler. A flag persisted in AuthInternalSettings records whether a job is
 * scheduled, and cancellation is skipped when it is false. Cancelling clears that flag, so a
 * repeated cancelJob call does not reach the job scheduler.
 */
package com.atlassian.mobilekit.module.authentication.refreshtoken

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import java.util.concurrent.Executors
import javax.inject.Inject
import rx.Scheduler
import rx.functions.Action0
import rx.schedulers.Schedulers

/**
 * Cancels the refresh token job scheduled through [MobileKitScheduler].
 */
class AuthTokenRefreshJobHandler(
    private val jobScheduler: MobileKitScheduler,
    private val singleThreadedScheduler: Scheduler,
    private val authInternalSettings: AuthInternalSettings
) {

    /**
     * Each instance built through this constructor creates its own single-thread executor for
     * asynchronous cancels.
     */
    @Inject
    constructor(
        jobScheduler: MobileKitScheduler,
        authInternalSettings: AuthInternalSettings
    ) : this(
        jobScheduler, Schedulers.from(Executors.newSingleThreadExecutor()), authInternalSettings
    )

    fun cancelJobAsync() {
        // scheduling cancelation on the single-threaded scheduler
        singleThreadedScheduler.createWorker().schedule(Action0 { cancelJob() })
    }

    fun cancelJob() {
        if (isJobScheduled()) {
            cancelRefreshTokenJob()
            Sawyer.safe.d(TAG, "RefreshToken job canceled")
        }
    }

    private fun cancelRefreshTokenJob() {
        jobScheduler.cancel(JOB_IDENTIFIER)
        // Clearing the flag afterwards makes later cancelJob calls return early.
        authInternalSettings.refreshTokenJobScheduledFlag = false
    }

    private fun isJobScheduled(): Boolean = authInternalSettings.refreshTokenJobScheduledFlag

    companion object {
        /**
         * This is the job identifier passed to jobScheduler.cancel.
         */
        const val JOB_IDENTIFIER = "com.atlassian.mobilekit.module.authentication.refreshtoken.job"
        const val TAG = "AuthTokenRefreshJobHandler"
    }
}
