/*
 * Writes each track and screen call, with its user, name and properties, to the verbose log
 * through Sawyer.unsafe and sends nothing on. The synchronized getInstance creates one instance
 * lazily and returns it, and getIdentifiers always returns null.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

class DebugSegmentHub private constructor() : ISegment {

    override fun track(user: UserIdentifier?, eventName: String, properties: Map<String, *>) {
        Sawyer.unsafe.v(TAG, "Tracking Debug Segment for user $user With Event name as $eventName and properties being  $properties")
    }

    override fun screen(user: UserIdentifier?, name: String?, properties: Map<String, *>) {
        Sawyer.unsafe.v(TAG, "Tracking Debug Segment for user $user With Event name as $name and properties being  $properties")
    }

    companion object {
        const val TAG = "DebugSegmentHub"
        private var debugSegmentHub: ISegment? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ISegment {
            if (debugSegmentHub == null) {
                debugSegmentHub = DebugSegmentHub()
            }
            return debugSegmentHub as ISegment
        }
    }

    override fun getIdentifiers(): AnalyticsIdentifiers? {
        Sawyer.unsafe.v(TAG, "Call to getIdentifiers will return null")
        return null
    }
}
