/*
 * Saves and loads nested string-keyed maps under a key; loading may yield null.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

interface EMAULastScreenEventTrackerStore {
    fun saveScreenEvents(key: String, value: Map<String, Map<String, Any>>)

    fun getScreenEvents(key: String): Map<String, Map<String, Any>>?
}
