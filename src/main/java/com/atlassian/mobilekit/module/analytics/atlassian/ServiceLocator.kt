/*
 * Bundles the context, event timer, foreground tracking and request executor for whatever builds
 * destinations; the Segment environment and ISegment instance may be null, so code reading them
 * must handle their absence.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import java.util.concurrent.Executor

/**
 * What the destinations are built from.
 */
interface ServiceLocator {
    val context: Context
    val eventTimer: EventTimer
    val backgroundHelper: BackgroundHelper
    val executorToOffloadRequests: Executor
    val segmentEnvironment: SegmentDestination.SegmentEnvironment?
    val segment: ISegment?
}
