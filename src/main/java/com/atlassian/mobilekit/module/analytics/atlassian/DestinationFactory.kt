package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.DebugSegmentHub
import com.atlassian.mobilekit.module.analytics.atlassian.segment.DevEnvironmentSegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.AnalyticsKeyValueStore
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin

/**
 * Factory class for the singleton instances of the Segment destination
 */
internal object DestinationFactory {

    private const val TAG = "DestinationFactory"

    /**
     * Cached for the process. While set, getSegmentDestination returns it and ignores the origin
     * and isDebug passed in.
     */
    private var segmentDestination: SegmentDestination? = null

    /**
     * Gets the Segment destination, creating it with the corresponding dependencies if needed
     *
     * It is important to reset the segment destination if this origin has not been set up
     *
     * To reset call [DestinationFactory.resetSegment]
     */
    @Synchronized
    @JvmStatic
    fun getSegmentDestination(
        serviceLocator: ServiceLocator,
        isDebug: Boolean,
        origin: AtlassianAnalyticsOrigin
    ) =
        segmentDestination ?: run {
            // With no Segment client or no environment the result is null and nothing is cached,
            // so a later call tries again.
            provideSegment(serviceLocator, isDebug)?.let { segmentClient ->
                serviceLocator.segmentEnvironment?.let { segmentEnvironment ->
                    Sawyer.safe.i(TAG, "SegmentDestination created ")
                    val storeFactory = AnalyticsKeyValueStore(serviceLocator.context)
                    SegmentDestination(
                        segmentClient,
                        segmentEnvironment,
                        serviceLocator.eventTimer,
                        serviceLocator.backgroundHelper,
                        storeFactory,
                        origin
                    ).let {
                        segmentDestination = it
                        it
                    }
                }
            }
        }

    /**
     * Removes the current segment allowing a new one to be set
     */
    fun resetSegment() {
        segmentDestination = null
    }

    /**
     * Provides a segment client with the supplied parameters which configure the class
     * accordingly.
     *
     * In DEV and LOCAL environments the client is registered as a listener of
     * [DevEnvironmentSegment], which is returned instead.
     */
    private fun provideSegment(
        serviceLocator: ServiceLocator,
        isDebugBuild: Boolean
    ): ISegment? =
        serviceLocator.segment?.let { externalSegment ->
            val segment = if (isDebugBuild) {
                DebugSegmentHub.getInstance()
            } else {
                externalSegment
            }
            // Only DEV and LOCAL go through DevEnvironmentSegment. Elsewhere the external client
            // is returned, so isDebugBuild has no effect there.
            when (serviceLocator.segmentEnvironment) {
                SegmentDestination.SegmentEnvironment.DEV, SegmentDestination.SegmentEnvironment.LOCAL -> {
                    // The chosen client is registered as a listener, which is the debug hub in
                    // debug builds. Callers get DevEnvironmentSegment itself.
                    DevEnvironmentSegment.addListener(segment)
                    DevEnvironmentSegment
                }
                else -> {
                    externalSegment
                }
            }
        }
}
