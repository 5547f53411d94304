/*
 * Saves and loads string-keyed Session maps under a store key; loading may yield null.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

import com.atlassian.mobilekit.module.analytics.atlassian.segment.Session

interface SessionTrackerStore {
    fun saveSessions(key: String, sessions: Map<String, Session>)

    fun getSessions(key: String): Map<String, Session>?
}
