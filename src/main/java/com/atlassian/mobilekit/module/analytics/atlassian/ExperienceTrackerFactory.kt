/*
 * Builds experience trackers that share process-wide storage. Each companion builder reuses one
 * lazily made database and, on top of it, one store per tracker kind, and hands every tracker the
 * same single-thread executor. Both builders call createSingletonDatabase first, because each
 * store is built from that database. The getters use double-checked locking on the companion
 * object with volatile fields, so concurrent first calls still create only one instance.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import com.atlassian.mobilekit.module.analytics.atlassian.experience.ConcurrentExperienceTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.experience.DefaultConcurrentExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.experience.DefaultExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.experience.ExperienceTrackerDatabase
import com.atlassian.mobilekit.module.analytics.atlassian.experience.ExperienceTrackerStore
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

interface ExperienceTrackerFactory {
    /**
     * Returns an instance of an ExperienceTracker for tracking the experience events.
     */
    fun create(
        context: Context,
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any> = emptyMap()
    ): ExperienceTracker

    /**
     * Unlike the companion builder of the same name, this signature takes no event filter
     * predicate.
     */
    fun createPlatformConcurrentTracker(
        context: Context,
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any> = emptyMap(),
        concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener? = null
    ): ConcurrentExperienceTracker

    companion object {
        private const val platform = "platform"

        /**
         * Each call returns a new DefaultExperienceTracker, but its store, database and executor
         * are the shared companion instances.
         */
        internal fun create(
            context: Context,
            analyticsTracking: AnalyticsTracking,
            nestedExperienceCollection: NestedExperienceCollection,
            defaultScreenTrackingAttributes: Map<String, Any>
        ): ExperienceTracker {
            return DefaultExperienceTracker(
                analyticsTracking = analyticsTracking,
                trackerStore = createSingletonStore(
                    database = createSingletonDatabase(context)
                ),
                nestedExperienceCollection = nestedExperienceCollection,
                executor = executor,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes
            )
        }

        /**
         * ExperienceTracker for single events, start and end inside single component, without any product ownership.
         */
        internal fun createPlatformConcurrentTracker(
            context: Context,
            analyticsTracking: AnalyticsTracking,
            defaultScreenTrackingAttributes: Map<String, Any>,
            concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener?,
            filterPredicate: (ExperienceEvent) -> Boolean
        ): ConcurrentExperienceTracker {
            // The product key is fixed to "platform", and filterPredicate is passed through
            // unchanged as the tracker's filter.
            return DefaultConcurrentExperienceTracker(
                analyticsTracking = analyticsTracking,
                productForEventKey = platform,
                trackerStore = createSingletonConcurrentStore(
                    database = createSingletonDatabase(context)
                ),
                executor = executor,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                concurrentExperienceTrackerListener = concurrentExperienceTrackerListener,
                filter = filterPredicate
            )
        }

        /**
         * One worker thread, created on first use, is shared by every tracker built here, so tasks
         * submitted to it run one at a time in submission order.
         */
        private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

        @Volatile
        private var database: ExperienceTrackerDatabase? = null

        @Volatile
        private var store: ExperienceTrackerStore? = null

        @Volatile
        private var concurrentStore: ConcurrentExperienceTrackerStore? = null

        /**
         * Only the first call's context is used; later calls return the cached database whatever
         * context they pass.
         */
        internal fun createSingletonDatabase(context: Context): ExperienceTrackerDatabase =
            database ?: synchronized(this) {
                database ?: ExperienceTrackerDatabase.default(context).also { database = it }
            }

        /**
         * The database argument matters only on the first call; once a store exists it is returned
         * even if a different database is passed.
         */
        internal fun createSingletonStore(database: ExperienceTrackerDatabase): ExperienceTrackerStore =
            store ?: synchronized(this) {
                store
                    ?: ExperienceTrackerStore.default(database).also { store = it }
            }

        /**
         * This is kept in a field apart from store, so plain and concurrent trackers each get
         * their own store type over the shared database.
         */
        internal fun createSingletonConcurrentStore(database: ExperienceTrackerDatabase): ConcurrentExperienceTrackerStore =
            concurrentStore ?: synchronized(this) {
                concurrentStore
                    ?: ConcurrentExperienceTrackerStore.default(database)
                        .also { concurrentStore = it }
            }
    }
}
