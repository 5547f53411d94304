/*
 * Chooses how to handle a job whose identifier is already scheduled.
 */
package com.atlassian.mobilekit.scheduler

enum class ExistingJobPolicy {
    REPLACE,
    KEEP
}
