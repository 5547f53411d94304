/*
 * Renders content nodes that the renderer cannot display as a localized placeholder message, and
 * reports each one to analytics when a tracker exists. from writes the message text. end, after
 * the base class sets the range, covers that range with an UnsupportedContentSpan built from the
 * same message. Both paths compute the message from the same type and block flag, so the text and
 * the span agree. A node counts as block when it has a child list.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.UnsupportedContentSpan
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.R
import com.atlassian.mobilekit.servicelocator.ContextSearch
import java.util.Locale

internal class UnsupportedContentRender(
    renderConfig: BaseRenderer,
    private val analyticsTracker: RendererAnalyticsTracker? = createAnalyticsTracker(renderConfig.context)
) : TypeRender(renderConfig) {

    override fun from(out: Editable, content: Content) {
        val contentType = content.type
        val isBlock = content.isBlock
        out.append(unsupportedMessage(contentType, isBlock))
        // The raw type label is reported even when the visible message hides it.
        analyticsTracker?.trackUnsupportedContentEncountered(isBlock, contentType.label)
    }

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        val message = unsupportedMessage(content.type, content.isBlock)
        // start and end are read after super.end, and the span is exclusive at both edges, so text
        // inserted at its borders stays outside it.
        out.setSpan(UnsupportedContentSpan(renderer.context, message), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun unsupportedMessage(type: Type, isBlock: Boolean): String {
        return if (isBlock) {
            unsupportedBlockMessage(type)
        } else {
            unsupportedInlineMessage(type)
        }
    }

    private fun unsupportedBlockMessage(type: Type): String {
        val message = renderer.context.getString(R.string.editor_unsupported_content_block)
        // The block form appends the label after a colon, so a label foo in an English locale
        // gives the block string followed by ": foo".
        return if (showDefaultMessage(type)) message else "$message: ${type.label}"
    }

    private fun unsupportedInlineMessage(type: Type): String {
        return if (showDefaultMessage(type)) {
            renderer.context.getString(R.string.editor_unsupported_content)
        } else {
            // The label is passed as a format argument, so the string resource decides where it
            // appears.
            renderer.context.getString(R.string.editor_unsupported_content_type, type.label)
        }
    }

    // The type label is only shown for known, labelled types in an English locale
    private fun showDefaultMessage(type: Type): Boolean {
        return type == Type.UNKNOWN || type.label.isEmpty() || !Locale.getDefault().language.equals("en", ignoreCase = true)
    }

    private companion object {

        private fun createAnalyticsTracker(context: Context): RendererAnalyticsTracker? {
            // getDiContextAs throws if no NativeRendererComponent is found. Only a missing
            // analytics context provider yields a null tracker.
            val component = ContextSearch.getDiContextAs(context, NativeRendererComponent::class.java)
            return component
                .analyticsContextProvider()
                ?.let { RendererAnalyticsTracker(it, PlatformType.NATIVE) }
        }

        /**
         * Block or inline is judged only by whether a child list exists, so an empty child list
         * still counts as block.
         */
        private val Content.isBlock: Boolean
            get() = content != null
    }
}
