/*
 * Wraps a ConcurrentExperienceTracker so that at most one experience id is held at a time. start
 * replaces any in-flight experience by aborting it first, and abort, fail and success finish the
 * held experience and then clear the id, so a second finishing call does nothing.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

open class RestartableConcurrentExperienceTracker(
    protected val experienceTracker: ConcurrentExperienceTracker
) {
    private var experienceId: String? = null

    fun start(
        event: ExperienceEvent,
        abortReason: String,
        attributes: Map<String, Any> = emptyMap()
    ) {
        // The previous experience is aborted with abortReason and with the new start's attributes.
        experienceId?.let { experienceTracker.abort(it, abortReason, attributes) }
        experienceId = experienceTracker.start(event, attributes)
    }

    fun abort(reason: String, attributes: Map<String, Any> = emptyMap()) {
        experienceId?.let { experienceTracker.abort(it, reason, attributes) }
        experienceId = null
    }

    fun fail(error: ExperienceError, attributes: Map<String, Any> = emptyMap()) {
        experienceId?.let { experienceTracker.fail(it, error, attributes) }
        experienceId = null
    }

    fun success(attributes: Map<String, Any> = emptyMap()) {
        experienceId?.let { experienceTracker.success(it, attributes) }
        experienceId = null
    }
}
