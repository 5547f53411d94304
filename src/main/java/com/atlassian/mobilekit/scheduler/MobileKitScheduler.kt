package com.atlassian.mobilekit.scheduler

/**
 * A lightweight scheduler interface for scheduling jobs in the app.
 * You can schedule a job with specified an identifier and a callback.
 * The callback must contain all the logic that needs to be executed.
 * You need to ensure that your app is still alive at the moment of executing callback.
 *
 *
 * Since scheduled work can be preserved across controlled restarts initiated either by a user or the OS, the app should handle the situation when a job relies on a component that has been destroyed.
 *
 * For example, if a job use an instance of a class, the scope of the instance should relay on instance controlled by a dependency injection framework (like a DaggerProductionComponent).
 * If necessary logic instance is created outside the injection scope the job might be not executed.
 *
 */
interface MobileKitScheduler {
    /**
     * Schedule a job with the callback
     * @param identifier Identifies the job. Jobs are identified by their ID and JobPolicy.
     * Jobs with the same ID can be scheduled once at a time under a single JobPolicy.
     * @param initialDelayMillis Schedule work to run at some time interval (milliseconds) in the future
     * @param constraints constraints collection associated with the job
     * @param existingJobPolicy Policy to be used in case of the job with the same identifier was scheduled before
     * @param callback Invokes when the job is executed
     */
    fun schedule(
        identifier: String,
        initialDelayMillis: Long? = null,
        constraints: JobConstraints? = null,
        existingJobPolicy: ExistingJobPolicy = ExistingJobPolicy.REPLACE,
        callback: () -> Unit
    )

    /**
     * Schedule a periodic job which will be executed on an interval
     * starting at a specified initialDelayMillis and each repeatIntervalMillis time interval thereafter
     * @param repeatIntervalMillis The time interval in milliseconds at which the work will repeat
     * @param initialDelayMillis Schedule work to run at some time interval (milliseconds) in the future
     * @param identifier Identifies the job. Jobs are identified by their ID and JobPolicy.
     * Jobs with the same ID can be scheduled once at a time under a single JobPolicy.
     * @param existingJobPolicy Policy to be used in case of the job with the same identifier was scheduled before
     * @param callback Invokes when the job is executed
     */
    fun scheduleRecurrent(
        identifier: String,
        repeatIntervalMillis: Long,
        initialDelayMillis: Long? = null,
        constraints: JobConstraints? = null,
        existingJobPolicy: ExistingJobPolicy = ExistingJobPolicy.REPLACE,
        callback: () -> Unit
    )

    /**
     * Cancel the scheduled job
     * All related work will be cancelled and removed from the database;
     * In-progress work will also be cancelled.
     * @param identifier the identifier associated with the job to be cancelled
     */
    fun cancel(identifier: String)
}
