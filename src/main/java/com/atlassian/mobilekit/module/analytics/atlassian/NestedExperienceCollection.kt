package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * Parent experiences that finish together with the nested experiences they wait for.
 */
interface NestedExperienceCollection {
    fun put(parent: ExperienceEvent, nestedExperienceEvents: Set<ExperienceEvent>)

    fun remove(parent: ExperienceEvent)

    fun removeAll()

    fun onSuccess(tracker: ExperienceTracker, event: ExperienceEvent)

    fun onFail(tracker: ExperienceTracker, event: ExperienceEvent)

    fun onAbort(tracker: ExperienceTracker, event: ExperienceEvent)
}
