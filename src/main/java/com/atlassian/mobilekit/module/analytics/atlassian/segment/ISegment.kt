/*
 * Defines the calls a segment client answers: tracking a named event and recording a screen view,
 * both for an optional user, plus returning analytics identifiers, which may be null.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

interface ISegment {
    fun track(user: UserIdentifier?, eventName: String, properties: Map<String, *>)
    fun screen(user: UserIdentifier?, name: String?, properties: Map<String, *>)
    fun getIdentifiers(): AnalyticsIdentifiers?
}
