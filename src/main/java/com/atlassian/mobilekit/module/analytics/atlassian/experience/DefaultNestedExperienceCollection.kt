/*
 * Links a parent experience to the nested experiences it waits on and turns each nested outcome
 * into an outcome for the parent through the given tracker. put fills the map, and the onSuccess,
 * onFail and onAbort callbacks consume it: a parent succeeds only after every nested event has
 * succeeded, while a single nested failure or abort fails or aborts it at once and drops the rest
 * of its nested set.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.NestedExperienceCollection

class DefaultNestedExperienceCollection : NestedExperienceCollection {

    companion object {
        const val nestedEventAbortReason = "Abort caused by nested trigger."

        val nestedEventFailedError = ExperienceError(
                10,
                "Error caused by nested trigger."
        )
    }

    /**
     * Each parent maps to the nested events still pending; a parent's entry is removed as soon as
     * it is resolved, so it is reported here at most once.
     */
    internal var parentToNestedEvents = mutableMapOf<ExperienceEvent, MutableSet<ExperienceEvent>>()

    override fun put(parent: ExperienceEvent, nestedExperienceEvents: Set<ExperienceEvent>) {
        // An empty set is not stored because nothing could ever complete it; a second put for the
        // same parent replaces its set.
        if (nestedExperienceEvents.isNotEmpty()) {
            parentToNestedEvents[parent] = nestedExperienceEvents.toMutableSet()
        }
    }

    override fun remove(parent: ExperienceEvent) {
        parentToNestedEvents.remove(parent)
    }

    override fun removeAll() {
        parentToNestedEvents.clear()
    }

    override fun onSuccess(tracker: ExperienceTracker, event: ExperienceEvent) {
        // When the event is itself a parent, its entry is simply dropped and nothing is reported
        // for it.
        if (parentToNestedEvents.remove(event) != null) {
            return
        }

        val iterator = parentToNestedEvents.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val parent = entry.key
            val nestedEvents = entry.value

            // Example: parent P with {A, B}; success of A leaves {B}, then success of B empties
            // the set, removes P and reports P as succeeded. An event nested under several parents
            // is removed from each of them.
            if (nestedEvents.remove(event) && nestedEvents.isEmpty()) {
                iterator.remove()
                tracker.success(parent, emptyMap())
            }
        }
    }

    override fun onFail(tracker: ExperienceTracker, event: ExperienceEvent) {
        if (parentToNestedEvents.remove(event) != null) {
            return
        }

        val iterator = parentToNestedEvents.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val parent = entry.key
            val nestedEvents = entry.value

            // Example: P with {A, B}; failure of A fails P with error code 10, and B is no longer
            // tracked for P.
            if (nestedEvents.remove(event)) {
                iterator.remove()
                tracker.fail(parent, nestedEventFailedError, emptyMap())
            }
        }
    }

    override fun onAbort(tracker: ExperienceTracker, event: ExperienceEvent) {
        if (parentToNestedEvents.remove(event) != null) {
            return
        }

        val iterator = parentToNestedEvents.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val parent = entry.key
            val nestedEvents = entry.value

            if (nestedEvents.remove(event)) {
                iterator.remove()
                tracker.abort(parent, nestedEventAbortReason, emptyMap())
            }
        }
    }
}
