/*
 * Renders a link node into an Editable as its URL followed by a space, with a clickable URLSpan
 * over both. When smart links are enabled in the config, it asks a LinkResolver for metadata and
 * rewrites that text in place. The rewritten text is two non-breaking spaces, the title and a
 * trailing space, then an uppercase status lozenge when the data has a status, and an icon span on
 * the first of those spaces. The URLSpan is the anchor the steps share: status and icon read its
 * current bounds to find where to write, so the title must be rendered first. Analytics events for
 * one instance share a random id, and icons fetched from a URL load on the default dispatcher and
 * are attached on the main one.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.view.View
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.editor.smartlink.LinkResolver
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker.UnresolvedSmartLinkReason
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.module.status.StatusLozenge
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener
import com.atlassian.mobilekit.renderer.core.render.span.InlineSmartCardIconSpan
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererConfig
import com.atlassian.mobilekit.renderer.nativerenderer.R
import com.atlassian.mobilekit.servicelocator.ContextSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.UUID

/**
 * Takes care of inserting the text to represent the link. If smartlinks are enabled it will query the link resolver
 * for more details and parse it into a suitable interface, if it fails or is not on smartlinks,
 * it will insert a URLSpan.
 */
class SmartLinkRender(
    renderer: BaseRenderer,
    private val handler: Handler,
    private val imageLoader: ImageLoader,
    linkResolver: LinkResolver?,
    internal val dispatcherProvider: DispatcherProvider,
    private val overrideUrl: String?,
    private val analyticsTracker: RendererAnalyticsTracker = createAnalyticsTracker(renderer.context)
) : TypeRender(renderer) {

    /**
     * An injected resolver wins; otherwise one is built from the handler's cloud config. If both
     * are null, no resolution happens and only the RESOLVING event is sent.
     */
    private val linkResolver = linkResolver ?: handler.cloudConfig?.let { cloudConfig ->
        LinkResolver(handler.scope, cloudConfig, renderer.context)
    }
    /**
     * Ties the initialized, resolving and outcome events of this one link together.
     */
    private val analyticsID = UUID.randomUUID().toString()

    init {
        analyticsTracker.trackSmartLinkInitialized(analyticsID)
    }

    override fun from(out: Editable, content: Content) {
        super.from(out, content)
        // overrideUrl takes precedence. Otherwise attrs must be non-null, and a missing url
        // returns after super.from without appending anything.
        val url = overrideUrl ?: (content.attrs!!["url"]?.toString() ?: return)
        out.append(url).append(" ")
        val urlSpan = makeUrlSpan(url, handler.onUrlClickListener)
        // The span runs from start to the current end, covering the URL and the appended space, so
        // the title rewrite replaces both.
        out.setSpan(urlSpan, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (handler.nativeRendererConfig.isSmartLinkEnabled) {
            resolveSmartLink(url, out, urlSpan)
        }
    }

    @Suppress("SameParameterValue")
    private fun logError(ex: Throwable, message: String, safeDebugMessage: String = "") {
        Sawyer.safe.wtf(TAG, ex, message)
    }

    private fun resolveSmartLink(url: String, out: Editable, urlSpan: URLSpan) {
        // Sent before the result arrives, with an empty definition id, since nothing about the
        // link is known yet.
        analyticsTracker.trackSmartLinkUnresolved("", analyticsID, UnresolvedSmartLinkReason.RESOLVING.string)
        linkResolver?.resolveLink(url) { result ->
            result.fold(
                onSuccess = { json ->
                    try {
                        // A null result from the parser is tracked as ERRORED, and the plain URL
                        // text stays as it is.
                        val smartLinkData = SmartLinkDataParser.extractJsonData(json, url, analyticsID)
                        smartLinkData?.let {
                            renderSmartLink(smartLinkData, out, urlSpan)

                            val attrs = it.analyticsData
                            val reason = attrs.reason
                            // Data that carries a reason is still rendered but reported as
                            // unresolved with that reason.
                            if (reason == null) {
                                analyticsTracker.trackSmartLinkResolved(attrs.definitionId, attrs.id)
                            } else {
                                analyticsTracker.trackSmartLinkUnresolved(attrs.definitionId, attrs.id, reason.string)
                            }
                        } ?: run {
                            trackFailedResolve()
                        }
                    } catch (e: Exception) {
                        // Any exception while parsing or rendering is logged and tracked as
                        // ERRORED, so the text may already be partly rewritten.
                        logError(e, "Can't render smartlink", json)
                        trackFailedResolve()
                    }
                },
                onFailure = { ex ->
                    logError(ex, "Can't resolve url", url)
                    trackFailedResolve(ex)
                }
            )
        }
    }

    /**
     * Order matters: status is placed after the title span's new end, and the icon before its new
     * start.
     */
    private fun renderSmartLink(smartLinkData: InlineSmartCardData, out: Editable, urlSpan: URLSpan) {
        renderLinkTitle(smartLinkData, out, urlSpan)
        renderStatus(smartLinkData, out, urlSpan)
        renderIcon(smartLinkData, out, urlSpan)
    }

    private fun renderLinkTitle(smartLinkData: InlineSmartCardData, out: Editable, urlSpan: URLSpan) {
        val urlStart = out.getSpanStart(urlSpan)
        val urlEnd = out.getSpanEnd(urlSpan)
        // A blank or empty title falls back to the data's url.
        val title = smartLinkData.title.takeUnless { it.isBlank() } ?: smartLinkData.url
        val titleText = "$NON_BREAKABLE_SPACE$NON_BREAKABLE_SPACE$title "
        out.replace(urlStart, urlEnd, titleText)
        // Example: span 0..10 over a 9-character URL plus a space, title "Doc". titleText is 6
        // characters, replacing 0..10 leaves 6 characters, titleEnd is 6, and the span is re-set
        // to 2..5, covering only "Doc".
        val titleEnd = urlStart + titleText.length
        out.removeSpan(urlSpan)
        out.setSpan(urlSpan, urlStart + 2, titleEnd - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * With an iconUrl the icon loads asynchronously. Without one, the iconResource drawable is
     * applied at once, or no icon is shown if getDrawable returns null.
     */
    private fun renderIcon(smartLinkData: InlineSmartCardData, out: Editable, urlSpan: URLSpan) {
        smartLinkData.iconUrl?.let { iconUrl ->
            handler.scope.launch(dispatcherProvider.default) {
                // The load falls back to the add-circle placeholder and caches to disk. getOrNull
                // turns a failed load into null, which then falls back to iconResource.
                val iconBitmap: Bitmap? = imageLoader.load(
                    renderer.context,
                    ImageModel.URL(iconUrl),
                    Placeholder.FromResource(R.drawable.ak_add_circle),
                    cacheStrategy = CacheStrategy(DiskStrategy.All, false)
                ).asBitmap().getOrNull()

                val icon = iconBitmap?.let {
                    BitmapDrawable(renderer.context.resources, it)
                } ?: renderer.context.getDrawable(smartLinkData.iconResource)
                if (icon == null) {
                    Sawyer.safe.wtf(TAG, IllegalStateException(), "Smart link icon is null")
                } else {
                    // Span changes on the Editable are made back on the main dispatcher.
                    withContext(dispatcherProvider.main) {
                        renderIcon(out, urlSpan, icon)
                    }
                }
            }
        } ?: renderer.context.getDrawable(smartLinkData.iconResource)?.let { icon ->
            renderIcon(out, urlSpan, icon)
        }
    }

    private fun renderIcon(out: Editable, urlSpan: URLSpan, icon: Drawable) {
        // The icon covers the first non-breaking space, two characters before the title span. If
        // the span is no longer attached, getSpanStart returns -1, iconStart becomes -3, and no
        // icon is set.
        val iconStart = out.getSpanStart(urlSpan) - 2
        if (iconStart >= 0) {
            val iconEnd = iconStart + 1
            val iconSpan = InlineSmartCardIconSpan(renderer.context, icon)
            out.setSpan(iconSpan, iconStart, iconEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Insert point is one past the title span's end, skipping the trailing space. In the example,
     * span end 5 gives insert position 6, after "Doc ".
     */
    private fun renderStatus(smartLinkData: InlineSmartCardData, out: Editable, urlSpan: URLSpan) {
        smartLinkData.status?.let { status ->
            val statusStart = out.getSpanEnd(urlSpan) + 1
            // Locale.US keeps the uppercasing independent of the device locale.
            val statusName = status.name.uppercase(Locale.US)
            out.insert(statusStart, statusName)
            val statusLozenge = StatusLozenge(renderer.context, status.color)
            val statusSizeSpan = RelativeSizeSpan(STATUS_SIZE_MODIFIER)
            out.setSpan(statusLozenge, statusStart, statusStart + statusName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            out.setSpan(statusSizeSpan, statusStart, statusStart + statusName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun makeUrlSpan(url: String, onUrlClickListener: OnUrlClickListener?): URLSpan {
        // A listener present at render time routes clicks through CustomURLSpan; otherwise the
        // plain URLSpan handles clicks itself.
        return onUrlClickListener?.let { CustomURLSpan(url, it) } ?: URLSpan(url)
    }

    private fun trackFailedResolve(throwable: Throwable? = null) {
        // NOT_FOUND is chosen only when the failure's message contains "404"; every other case,
        // including a null throwable, is ERRORED.
        val reason = if (throwable != null && throwable.message?.contains("404") == true) {
            UnresolvedSmartLinkReason.NOT_FOUND
        } else {
            UnresolvedSmartLinkReason.ERRORED
        }

        analyticsTracker.trackSmartLinkUnresolved("", analyticsID, reason.string)
    }

    /**
     * Builds renders that each get a new ImageLoader and DispatcherProvider, with no injected
     * resolver, so the resolver comes from the handler's cloud config.
     */
    class SmartLinkRenderFactory(
        private val renderer: BaseRenderer,
        private val handler: Handler
    ) {
        fun createSmartLinkRender(
            overrideUrl: String? = null,
            analyticsTracker: RendererAnalyticsTracker? = null
        ): SmartLinkRender {
            // Without a tracker, the default parameter builds one from the renderer's context.
            return analyticsTracker?.let {
                SmartLinkRender(renderer, handler, ImageLoader(), null, DispatcherProvider(), overrideUrl, it)
            } ?: SmartLinkRender(renderer, handler, ImageLoader(), null, DispatcherProvider(), overrideUrl)
        }
    }

    /**
     * Replaces the default click handling so the host's listener receives the link's url.
     */
    private class CustomURLSpan(url: String, private val onUrlClickListener: OnUrlClickListener) : URLSpan(url) {
        override fun onClick(widget: View) {
            onUrlClickListener.onUrlClicked(url)
        }
    }

    /**
     * Supplied by the host: configuration, the coroutine scope for resolution and icon loading,
     * and a settable click listener.
     */
    interface Handler {
        val cloudConfig: CloudConfig?
        val nativeRendererConfig: NativeRendererConfig
        /**
         * Icon loads are launched in this scope, and a LinkResolver built here receives it too.
         */
        val scope: CoroutineScope
        var onUrlClickListener: OnUrlClickListener?
    }

    class DefaultHandler(
        override val cloudConfig: CloudConfig?,
        override val nativeRendererConfig: NativeRendererConfig,
        override val scope: CoroutineScope,
        override var onUrlClickListener: OnUrlClickListener? = null
    ) : Handler

    private companion object {

        private fun createAnalyticsTracker(context: Context): RendererAnalyticsTracker {
            // The context must supply a NativeRendererComponent, or getDiContextAs throws.
            val component = ContextSearch.getDiContextAs(
                context, NativeRendererComponent::class.java
            )

            // The tracker draws on the component's analytics context and reports the native
            // platform type.
            return RendererAnalyticsTracker(component.analyticsContextProvider(), PlatformType.NATIVE)
        }

        private const val TAG = "SmartLinkRender"

        /**
         * Two precede each title: one carries the icon span, the other stays as a gap.
         */
        private const val NON_BREAKABLE_SPACE = '\u00A0'

        /**
         * Status text is drawn at 70% of the surrounding text size.
         */
        private const val STATUS_SIZE_MODIFIER = 0.7f
    }
}
