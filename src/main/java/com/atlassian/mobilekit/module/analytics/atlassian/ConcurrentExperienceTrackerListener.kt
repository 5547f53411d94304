package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * Concurrent Experience Tracker listener.
 */
open class ConcurrentExperienceTrackerListener {

    /**
     * Notifies the listener when the experience is initialised.
     *
     * @param experienceId  experience id.
     * @param event         experience event.
     * @param attributes    attributes map.
     */
    open fun onStart(experienceId: String, event: ExperienceEvent, attributes: Map<String, Any>) {}

    /**
     * Notifies the listener when the experience has invalid success.
     *
     * @param experienceId  experience id.
     * @param attributes    attributes map.
     */
    open fun onInvalidSuccess(experienceId: String, attributes: Map<String, Any>) {}

    /**
     * Notifies the listener when the experience event is filtered out.
     *
     * @param event         experience event.
     * @param attributes    attributes map.
     */
    open fun onFilteredOut(event: ExperienceEvent, attributes: Map<String, Any>) {}

    /**
     * Notifies the listener when the experience completes successfully.
     *
     * @param experienceId  experience id.
     * @param attributes    attributes map.
     */
    open fun onSuccess(experienceId: String, attributes: Map<String, Any>) {}

    /**
     * Notifies the listener when the experience completes with failure.
     *
     * @param experienceId  experience id.
     * @param error         experience error.
     * @param attributes    attributes map.
     */
    open fun onFail(experienceId: String, error: ExperienceError, attributes: Map<String, Any>) {}

    /**
     * Notifies the listener when the experience has invalid fail.
     *
     * @param experienceId  experience id.
     * @param error         experience error.
     * @param attributes    attributes map.
     */
    open fun onInvalidFail(experienceId: String, error: ExperienceError, attributes: Map<String, Any>) {}

    /**
     * Notifies the listener when the experience aborts.
     *
     * @param experienceId  experience id.
     * @param reason        abort reason.
     * @param attributes    attributes map.
     */
    open fun onAbort(experienceId: String, reason: String, attributes: Map<String, Any>) {}

    /**
     * Notifies the listener when the experience has invalid abort.
     *
     * @param experienceId  experience id.
     * @param reason        abort reason.
     * @param attributes    attributes map.
     */
    open fun onInvalidAbort(experienceId: String, reason: String, attributes: Map<String, Any>) {}

}
