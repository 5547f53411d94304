package com.atlassian.mobilekit.fabric.analytics

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentStatistics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * [FabricAnalyticsTracker] enforces the tracking of all events by the various implementations
 * of fabric in the same manner, keeping analytics consistent.
 *
 * [analyticsContextProvider] an [AnalyticsContextProvider] that allows the various
 * analytics layers for product-wide reporting to hook into.
 *
 * [tag] differentiates the product utilizing the analytics events for filtering and
 * more accurate reporting down the stream
 *
 * [platformType] specifies which platform the fabric implementation is being used in
 *
 * [actionSubject] describes what object we are interacting with (like a smart link)
 *
 * [fixedAttributes] List of attributes included on every event
 */
open class FabricAnalyticsTracker internal constructor(
    analyticsContextProvider: AnalyticsContextProvider?,
    private val tag: String,
    private val platformType: PlatformType,
    private val actionSubject: String,
    protected val stopwatch: Stopwatch,
    dispatcherProvider: DispatcherProvider,
    private val fixedAttributes: Map<String, Any> = emptyMap()
) {

    /**
     * With a null provider there is no tracker and every `track` call below does nothing. The
     * stopwatch still records start events. The constructor's fixedAttributes go on the right, so
     * they can override packageVersion or packageName.
     */
    protected val analyticsTracker = analyticsContextProvider?.let {
        AnalyticsTracker(
            analyticsContextProvider = it,
            fixedAttributes = mapOf("packageVersion" to "19.2.0", "packageName" to actionSubject) + fixedAttributes,
            fixedTags = listOf(tag, "fabric")
        )
    }

    /**
     * A SupervisorJob lets one failed tracking coroutine fail without cancelling the others
     * launched on this scope.
     */
    private val job = SupervisorJob()
    private val coroutineScope = object : CoroutineScope {
        // This is a getter, so the context is rebuilt from the io dispatcher plus the shared job
        // on every access.
        override val coroutineContext: CoroutineContext
            get() = dispatcherProvider.io + job
    }

    /**
     * Convenience constructor for creating a [FabricAnalyticsTracker] that will only ever work with
     * Dispatchers.IO and a default instance of [Stopwatch]
     */
    constructor(
        analyticsContextProvider: AnalyticsContextProvider?,
        tag: String,
        platformType: PlatformType,
        actionSubject: String,
        fixedAttributes: Map<String, Any> = emptyMap()
    ) : this(analyticsContextProvider, tag, platformType, actionSubject, Stopwatch(), DispatcherProvider(), fixedAttributes)

    /**
     * Records analytics information when the creation of the editor begins.
     *
     * This event is to be followed by trackCreationComplete when the editor
     * finishes loading to record the time it took to load the editor to
     * content entry
     */
    fun trackCreationStart() {
        // The label must match the one read in trackCreationComplete. Each measurement has its own
        // label so timings don't overlap.
        stopwatch.recordStartEvent(STOPWATCH_LABEL_TIME_TO_CREATE)
    }

    /**
     * Tracks an event that signifies that the editor has been created
     */
    fun trackCreationComplete() {
        // The elapsed time comes from the start recorded under the same label by
        // trackCreationStart.
        val timeToCreateEditor = stopwatch.elapsedTimeSince(STOPWATCH_LABEL_TIME_TO_CREATE)
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = ACTION_CREATED,
            actionSubject = actionSubject,
            attributes = mapOf(
                ATTR_TIME_TO_CREATE to timeToCreateEditor,
                ATTR_EDITOR_PLATFORM_TYPE to platformType.typeNameString
            )
        )
    }

    /**
     * Records analytics information used to determine the amount of time it takes
     * for the user to make the keyboard or cursor available to them
     * 
     *
     * This event is to be followed by trackReadyToInteractComplete when the editor
     * finishes loading to record the time it took to load the editor to
     * user interaction
     */
    fun trackReadyToInteractStart() {
        stopwatch.recordStartEvent(STOPWATCH_LABEL_TIME_TO_INTERACT)
    }

    /**
     * Records analytics information used to determine the amount of time it takes
     * for the user to make the keyboard or cursor available to them
     */
    fun trackReadyToInteractComplete() {
        val timeToReadyToInteract = stopwatch.elapsedTimeSince(STOPWATCH_LABEL_TIME_TO_INTERACT)
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = ACTION_READY_TO_INTERACT,
            actionSubject = actionSubject,
            attributes = mapOf(
                ATTR_TIME_TO_INTERACT to timeToReadyToInteract,
                ATTR_EDITOR_PLATFORM_TYPE to platformType.typeNameString
            )
        )
    }

    /**
     * Call when editor based on fabric begins to load
     *
     */
    fun trackLoadingStart() {
        stopwatch.recordStartEvent(STOPWATCH_LABEL_TIME_TO_LOAD)
    }

    /**
     * Tracks time to load the editor
     */
    fun trackLoadingComplete() {
        val timeToLoad = stopwatch.elapsedTimeSince(STOPWATCH_LABEL_TIME_TO_LOAD)
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = ACTION_LOADED,
            actionSubject = actionSubject,
            attributes = mapOf(
                ATTR_TIME_TO_LOAD to timeToLoad,
                ATTR_EDITOR_PLATFORM_TYPE to platformType.typeNameString
            )
        )
    }

    /**
     * Records analytics information when the content for rendering begins.
     * Call this before you pass your contentParceler to the webview
     *
     * This event is to be followed by trackRenderComplete when the content is returned
     * by the webview
     *
     * @param content The content you are sending to the webview for rendering
     */
    fun trackRenderStart(content: String) {
        // Only one content source is kept at a time. Clearing the other one makes sure
        // trackRenderComplete() measures the content from the latest start call.
        stopwatch.recordStartEvent(STOPWATCH_LABEL_TIME_TO_RENDER)
        this.renderedContentString = content
        this.renderedContentObject = null
    }

    /**
     * Records analytics information when the content for rendering begins.
     * Call this before you pass your contentParceler to the webview
     *
     * This event is to be followed by trackRenderComplete when the content is returned
     * by the webview
     *
     * @param content The content you are sending to the webview for rendering
     */
    fun trackRenderStart(content: Content) {
        stopwatch.recordStartEvent(STOPWATCH_LABEL_TIME_TO_RENDER)
        this.renderedContentObject = content
        this.renderedContentString = null
    }

    /**
     * Records analytics for when a bridge has been initialized
     * Call this before you pass your contentParceler to the webview
     *
     * This event is to be followed by trackRenderComplete when the content is returned
     * by the webview
     *
     * @param content The content you are sending to the webview for rendering
     * @param timestamp A timestamp from when the start event has occurred for this pipeline
     */
    fun trackRenderStart(content: Content, timestamp: Long) {
        // This uses the caller's timestamp as the start time instead of the time of this call.
        stopwatch.recordStartEvent(STOPWATCH_LABEL_TIME_TO_RENDER, timestamp)
        this.renderedContentObject = content
        this.renderedContentString = null
    }

    /**
     * Records analytics related to the content accepted event, as well as statistics
     * describing editor in analytics
     *
     * @param nodes stringified json mapping of node types and their count
     * @param actualRenderingDuration duration of time that it took the client to actually
     * render the bridge after the bridge has been instantiated, this applies to both native
     * views and the bridge itself
     * @param totalBridgeDuration total duration it took to instantiate the bridge and receive
     * a contentCreate result back
     */
    fun trackRenderComplete(totalNodeSize: Int, nodes: String, actualRenderingDuration: Int, totalBridgeDuration: Int) {
        // This overload takes node statistics from the caller, so nothing is parsed and the event
        // is sent on the calling thread. It alone tags the event with subject id "mobile".
        val timeToRenderInBridge = stopwatch.elapsedTimeSince(STOPWATCH_LABEL_TIME_TO_RENDER)
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = ACTION_RENDERED,
            actionSubject = actionSubject,
            actionSubjectId = "mobile",
            attributes = mapOf(
                ATTR_TIME_TO_RENDER to timeToRenderInBridge,
                ATTR_EDITOR_PLATFORM_TYPE to platformType.typeNameString,
                ATTR_TOTAL_NODE_COUNT to totalNodeSize,
                ATTR_NODES to nodes,
                ATTR_ACTUAL_RENDERING_DURATION to actualRenderingDuration,
                ATTR_BRIDGE_DURATION to totalBridgeDuration
            )
        )
    }

    /**
     * Response to ContentAccepted event. This event fires when the content has been accepted by the editor
     *
     * This takes the content that was returned from the webview and collects various analytics for the fabric editor,
     * and records events on those details
     */
    fun trackRenderComplete() {
        // Elapsed time is taken before launching, so time spent parsing in the background is not
        // counted in the render time.
        val timeToRenderInBridge = stopwatch.elapsedTimeSince(STOPWATCH_LABEL_TIME_TO_RENDER)

        coroutineScope.launch {
            // The parsed object wins over the raw string. If neither was set, empty content is
            // used. The fields are read when the coroutine runs.
            val currentContent = try {
                renderedContentObject ?: renderedContentString?.let { Content.fromJson(it) } ?: Content.emptyContent()
            } catch (t: Exception) {
                // A parse failure is logged and replaced by empty content, so the rendered event
                // is still sent, with zeroed statistics.
                Sawyer.safe.wtf(TAG, t, "Unable to parse content for analytics")
                Content.emptyContent()
            }
            // Destructures into the total node count and the per-type node breakdown.
            val (totalNodeCount, nodes) = ContentStatistics.from(currentContent)
            analyticsTracker?.track(
                eventType = EventType.OPS,
                action = ACTION_RENDERED,
                actionSubject = actionSubject,
                attributes = mapOf(
                    ATTR_TIME_TO_RENDER to timeToRenderInBridge,
                    ATTR_EDITOR_PLATFORM_TYPE to platformType.typeNameString,
                    ATTR_TOTAL_NODE_COUNT to totalNodeCount,
                    ATTR_NODES to nodes
                )
            )
        }
    }

    /**
     * This is a TRACK event with its own "expand" subject. It does not use the constructor's
     * actionSubject.
     */
    fun trackExpandToggled(expanded: Boolean) {
        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = ACTION_TOGGLE_EXPAND,
            actionSubject = ACTION_SUBJECT_EXPAND,
            attributes = mapOf(ATTR_EXPANDED to expanded)
        )
    }

    fun trackSmartLinkResolved(definitionId: String, id: String) {
        // The duration runs from the start recorded in trackSmartLinkInitialized. One label is
        // shared by every smart link id.
        val elapsedTimeSince = stopwatch.elapsedTimeSince(STOPWATCH_LABEL_TIME_TO_RESOLVE_SMART_LINK)
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = ACTION_RESOLVED,
            actionSubject = ACTION_SUBJECT_SMART_LINK,
            attributes = mapOf(
                ATTR_DEFINITION_ID to definitionId,
                ATTR_DISPLAY to "inline",
                ATTR_DURATION to elapsedTimeSince,
                ATTR_SMART_LINK_ID to id
            )
        )
    }

    /**
     * @param reason should be one of [UnresolvedSmartLinkReason]'s defined strings for consistency
     */
    fun trackSmartLinkUnresolved(definitionId: String, id: String, reason: String) {
        // Same timer as trackSmartLinkResolved, so the duration covers initialization to failure.
        val elapsedTimeSince = stopwatch.elapsedTimeSince(STOPWATCH_LABEL_TIME_TO_RESOLVE_SMART_LINK)
        analyticsTracker?.track(
            eventType = EventType.OPS,
            action = ACTION_UNRESOLVED,
            actionSubject = ACTION_SUBJECT_SMART_LINK,
            attributes = mapOf(
                ATTR_DEFINITION_ID to definitionId,
                ATTR_DISPLAY to "inline",
                ATTR_DURATION to elapsedTimeSince,
                ATTR_SMART_LINK_ID to id,
                ATTR_REASON to reason
            )
        )
    }

    /**
     * The timer starts first, then an "unresolved" event with reason "pending" and an empty
     * definitionId is sent right away. Its duration is therefore near zero.
     */
    fun trackSmartLinkInitialized(id: String) {
        stopwatch.recordStartEvent(STOPWATCH_LABEL_TIME_TO_RESOLVE_SMART_LINK)
        trackSmartLinkUnresolved("", id, UnresolvedSmartLinkReason.PENDING.string)
    }

    fun trackUnsupportedContentEncountered(isBlock: Boolean, type: String) {
        // Block versus inline is carried in actionSubjectId, not as an attribute.
        val actionSubjectId = if (isBlock) ACTION_SUBJECT_ID_UNSUPPORTED_BLOCK else ACTION_SUBJECT_ID_UNSUPPORTED_INLINE
        // The node type is nested: the event's attributes hold {"unsupportedNode": {"type":
        // type}}.
        val unsupportedNode = mapOf(ATTR_UNSUPPORTED_NODE_TYPE to type)

        analyticsTracker?.track(
            eventType = EventType.TRACK,
            action = ACTION_UNSUPPORTED,
            actionSubject = ACTION_SUBJECT_DOCUMENT,
            actionSubjectId = actionSubjectId,
            attributes = mapOf(ATTR_UNSUPPORTED_NODE to unsupportedNode)
        )
    }

    /**
     * The `string` values are what gets sent as the "reason" attribute. Renaming one changes the
     * reported value.
     */
    enum class UnresolvedSmartLinkReason(val string: String) {
        PENDING("pending"),
        RESOLVING("resolving"),
        NOT_FOUND("not_found"),
        ERRORED("errored"),
        UNAUTHORIZED("unauthorized"),
        FORBIDDEN("forbidden");
    }

    /**
     * After any trackRenderStart, at most one of these is non-null. Before the first call both are
     * null and empty content is used.
     */
    private var renderedContentObject: Content? = null
    private var renderedContentString: String? = null

    companion object {
        private const val TAG = "FabricAnalyticsTracker"

        /**
         * These are public so callers can use them when building their own `track` calls.
         */
        const val ACTION_CLICKED = "clicked"
        const val ACTION_SUBJECT_BUTTON = "button"

        private const val ACTION_TOGGLE_EXPAND = "toggleExpand"
        private const val ACTION_SUBJECT_EXPAND = "expand"
        private const val ATTR_EXPANDED = "expanded"

        private const val ACTION_SUBJECT_SMART_LINK = "smartLink"
        private const val ACTION_RESOLVED = "resolved"
        private const val ACTION_UNRESOLVED = "unresolved"
        private const val ATTR_DISPLAY = "display"
        private const val ATTR_DEFINITION_ID = "definitionId"
        private const val ATTR_DURATION = "duration"
        private const val ATTR_REASON = "reason"
        /**
         * The smart link id is reported under the plain key "id".
         */
        private const val ATTR_SMART_LINK_ID = "id"

        private const val ATTR_EDITOR_PLATFORM_TYPE = "platform"

        private const val STOPWATCH_LABEL_TIME_TO_CREATE = "timeToCreate"
        private const val ATTR_TIME_TO_CREATE = "timeToCreate"
        private const val ACTION_CREATED = "created"

        private const val STOPWATCH_LABEL_TIME_TO_INTERACT = "timeToInteract"
        private const val ATTR_TIME_TO_INTERACT = "timeToInteract"
        private const val ACTION_READY_TO_INTERACT = "readyToInteract"

        /**
         * The stopwatch label and the attribute name differ here: the time is reported as
         * "timeToRenderSinceSetContent".
         */
        private const val STOPWATCH_LABEL_TIME_TO_RENDER = "timeToRender"
        private const val ATTR_TIME_TO_RENDER = "timeToRenderSinceSetContent"
        private const val ATTR_TOTAL_NODE_COUNT = "totalNodeCount"
        private const val ATTR_NODES = "nodes"
        private const val ACTION_RENDERED = "rendered"

        private const val STOPWATCH_LABEL_TIME_TO_LOAD = "timeToLoad"
        private const val ATTR_TIME_TO_LOAD = "timeToLoad"
        private const val ACTION_LOADED = "loaded"

        private const val ATTR_ACTUAL_RENDERING_DURATION = "actualRenderingDuration"
        private const val ATTR_BRIDGE_DURATION = "totalBridgeDuration"

        private const val ACTION_UNSUPPORTED = "unsupportedContentEncountered"
        private const val ACTION_SUBJECT_ID_UNSUPPORTED_INLINE = "unsupportedInline"
        private const val ACTION_SUBJECT_ID_UNSUPPORTED_BLOCK = "unsupportedBlock"
        private const val ACTION_SUBJECT_DOCUMENT = "document"
        private const val ATTR_UNSUPPORTED_NODE_TYPE = "type"
        private const val ATTR_UNSUPPORTED_NODE = "unsupportedNode"

        private const val STOPWATCH_LABEL_TIME_TO_RESOLVE_SMART_LINK = "timeToResolveSmartLink"
    }
}
