package com.atlassian.mobilekit.renderer

import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

/**
 * The [RendererAnalyticsTracker] class is a FabricAnalyticsTracker responsible for tracking analytics
 * events related to the renderer.
 *
 * This class provides methods to track various renderer-related events, such as the start of the renderer
 * and when inline comment creation actions are performed. The tracked events are sent to the underlying
 * [AnalyticsTracker] instance.
 *
 * @param analyticsContextProvider The context provider for analytics information.
 * @param platformType The type of the platform.
 *
 * @see FabricAnalyticsTracker
 * @see AnalyticsTracker
 */
class RendererAnalyticsTracker(
    analyticsContextProvider: AnalyticsContextProvider?,
    private val platformType: PlatformType
) : FabricAnalyticsTracker(
    analyticsContextProvider,
    TRACKER_TAG,
    platformType,
    "renderer"
) {

    /**
     * These strings become event fields in the analytics data. Changing a value changes the
     * tracked name of the event or attribute.
     */
    companion object {
        private const val TRACKER_TAG: String = "fabricRenderer"
        private const val ACTION_STARTED: String = "started"
        private const val ACTION_SUBJECT_RENDERER: String = "renderer"
        private const val ATTR_PLATFORM: String = "platform"

        private const val ATTR_INPUT_METHOD: String = "inputMethod"
        private const val ATTR_IM_FLOATING_TOOLBAR: String = "floatingToolbar"
    }

    /**
     * Does nothing when getAnalyticsTracker() returns null, so no event is sent. The platform
     * attribute comes from platformType.typeNameString.
     */
    fun trackRendererStarted() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = ACTION_STARTED,
            actionSubject = ACTION_SUBJECT_RENDERER,
            attributes = mapOf(
                ATTR_PLATFORM to platformType.typeNameString
            )
        )
    }

    /**
     * inputMethod is always floatingToolbar, so this only covers clicks from that toolbar.
     * canCreate records whether creation was allowed, and the click is tracked either way.
     */
    fun trackCreateInlineCommentClicked(canCreate: Boolean) {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "createInlineComment",
            attributes = mapOf(
                ATTR_INPUT_METHOD to ATTR_IM_FLOATING_TOOLBAR,
                "canCreate" to canCreate
            )
        )
    }
}
