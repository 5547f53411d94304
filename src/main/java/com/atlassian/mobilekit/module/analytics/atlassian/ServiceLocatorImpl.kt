/*
 * Supplies the analytics dependencies for an Application: its context, an event timer on its own
 * scheduled executor, a background helper and a single-thread executor for offloaded requests. At
 * construction it reads the segment_environment string resource and matches it to a
 * SegmentEnvironment. It then picks a network adapter from useStargate() and asks that adapter for
 * a URL. A SegmentHub is built only when that URL is non-empty; otherwise segment and
 * segmentEnvironment are both left null.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentHub
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelperImpl
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.ScheduledServiceTimer
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Provide all dependencies.
 */
internal open class ServiceLocatorImpl(private val application: Application) : ServiceLocator {

    override val context: Context = application.applicationContext

    /**
     * Each locator instance creates its own scheduled executor, so several instances mean several
     * timer executors.
     */
    override val eventTimer: EventTimer = ScheduledServiceTimer(Executors.newSingleThreadScheduledExecutor())

    override val backgroundHelper: BackgroundHelper = BackgroundHelperImpl()

    /**
     * A single thread runs offloaded requests one at a time, in the order they were submitted.
     */
    override val executorToOffloadRequests: Executor = Executors.newSingleThreadExecutor()

    /**
     * Final because init computes it, so subclasses of this open class cannot replace the value.
     */
    final override val segmentEnvironment: SegmentDestination.SegmentEnvironment?

    final override val segment: ISegment?

    init {
        val segmentEnv = application.getString(R.string.segment_environment)
        // A var because it is cleared below when no usable URL can be built.
        var foundEnvironment = findSegmentEnvironment(segmentEnv)
        Sawyer.d { "Environment is -> $foundEnvironment" }

        val env = foundEnvironment
        segment = if (env != null) {
            val useStargate = application.useStargate()
            val segmentNetworkAdapter = SegmentNetworkAdapter.getAdapter(useStargate)
            val url = segmentNetworkAdapter.getValidUrl(env)
            Sawyer.d { "URL is ->$url" }
            // An empty URL from getValidUrl leaves segment null and also drops the environment
            // that was found.
            if (url.isNotEmpty()) {
                SegmentHub(application.applicationContext, url, segmentNetworkAdapter)
            } else {
                // Without a valid URL no environment is used
                foundEnvironment = null
                null
            }
        } else {
            null
        }
        // Assigned after the branch so it holds the possibly cleared value, which keeps it
        // non-null only when segment is non-null.
        segmentEnvironment = foundEnvironment
    }


    /**
     * Only the enum name is lowercased before the exact comparison, so a resource value containing
     * uppercase letters matches no environment and gives null.
     */
    private fun findSegmentEnvironment(name: String): SegmentDestination.SegmentEnvironment? =
        SegmentDestination.SegmentEnvironment.values().find { environment ->
            environment.name.lowercase(Locale.ROOT) == name
        }
}
