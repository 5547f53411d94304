/*
 * Stores EMAU tracking data (last tracking time, screen events and sessions) in a PreferenceStore
 * under keys chosen by the caller. Each method wraps the string key in a typed Key, so a value is
 * saved and read back under the same type. Sessions are turned into an array of SessionWrapper
 * pairs before saving and rebuilt into a map when read. The Context constructor backs the store
 * with a SharedPreferenceStore named by ANALYTICS_PREF.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

import android.content.Context

import com.atlassian.mobilekit.module.analytics.atlassian.segment.Session
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

class AnalyticsKeyValueStore(private val store: PreferenceStore) : KeyValueStore {

    constructor(context: Context) : this(SharedPreferenceStore(context, ANALYTICS_PREF))

    override fun saveLastEMAUTrackingTime(key: String, timeStamp: Long) {
        // The boxed Long class is used here and in the getter, so both build the same Key type.
        store.put(Key(key, Long::class.javaObjectType), timeStamp)
    }

    override fun getLastEMAUTrackingTime(key: String): Long {
        // Gives -1 when nothing is stored under the key.
        return store.get(Key(key, Long::class.javaObjectType))
                ?: -1L
    }

    override fun saveScreenEvents(key: String, value: Map<String, Map<String, Any>>) {
        store.put(Key(key, Map::class.java), value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getScreenEvents(key: String): Map<String, Map<String, Any>>? {
        // The cast is unchecked, so the types of the inner map entries are not verified.
        return store.get(Key(key, Map::class.java)) as Map<String, Map<String, Any>>?
    }

    override fun saveSessions(key: String, sessions: Map<String, Session>) {
        // The map is stored as an array of key/session pairs rather than as a map.
        store.put(Key(key, Array<SessionWrapper>::class.java), sessions.map { SessionWrapper(it.key, it.value) }.toTypedArray())
    }

    override fun getSessions(key: String): Map<String, Session>? {
        val sessions = store.get(Key(key, Array<SessionWrapper>::class.java))
        // This rebuilds the map from the pairs; if two wrappers share a key, the later one wins.
        return sessions?.associateBy({it.key}, {it.session})
    }

    companion object {
        const val ANALYTICS_PREF = "com.atlassian.mobilekit.atlassianAnalytics.EmauPref"
    }

    data class SessionWrapper(val key: String, val session: Session)
}
