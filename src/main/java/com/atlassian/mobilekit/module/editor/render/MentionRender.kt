/*
 * Renders mention nodes as display text followed by a zero-width space, covered by a MentionSpan,
 * and turns such spans back into mention content. The span is built from the node's id, text,
 * accessLevel and userType attributes together with the handler's self-mention check and click
 * listener, read at the time each span is created. All spans from one renderer share a single
 * analytics tracker made from the optional context provider.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.Predicate
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Content.Companion.getAttrOrEmptyString
import com.atlassian.mobilekit.module.editor.content.Content.Companion.getAttrOrNull
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionClickListener
import com.atlassian.mobilekit.module.mentions.MentionsAnalyticsTracker
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class MentionRender internal constructor(
        renderer: BaseRenderer,
        private val handler: Handler,
        analyticsContextProvider: AnalyticsContextProvider?
) : TypeRender(renderer) {

    /**
     * Both members are vars and are read each time a span is created, so later changes only affect
     * spans built afterwards.
     */
    interface Handler {
        var selfMention: ((String) -> Boolean)?
        var mentionClickListener: MentionClickListener?
    }

    class DefaultHandler(
            override var selfMention: ((String) -> Boolean)? = null,
            override var mentionClickListener: MentionClickListener? = null
    ) : Handler

    private val analyticsTracker = MentionsAnalyticsTracker(
            analyticsContextProvider
    )

    override fun from(out: Editable, content: Content) {
        out.append(MentionSpan.getDisplayMentionString(getAttrOrNull(content, "text"), renderer.context))
        out.append(ZERO_WIDTH_SPACE)
        super.from(out, content)
    }

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        // Set after super.end, over the start and end range that TypeRender holds.
        out.setSpan(getMentionSpan(content, renderer.context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getMentionSpan(content: Content, context: Context): MentionSpan {
        val id = getAttrOrEmptyString(content, "id")
        val text = getAttrOrNull(content, "text")
        val access = getAttrOrEmptyString(content, "accessLevel")
        val accessLevel = Mention.AccessLevel.valueOfOrNull(access)
        val userType = getAttrOrNull(content, "userType")
        // Wrap the Kotlin self-mention function into the Java predicate, keeping null as null
        val selfMention = handler.selfMention?.let { function -> Predicate<String> { function(it) } }
        return MentionSpan(context, id, text, selfMention, accessLevel, userType, handler.mentionClickListener, analyticsTracker)
    }

    /**
     * Returns mention content only when the span is a MentionSpan and Content.mention gives a
     * non-null value; any other case is logged as a should-not-happen error and yields empty
     * content instead of throwing.
     */
    override fun toContent(substring: Spanned, span: Any?): Content {
        (span as? MentionSpan)?.let { mentionSpan ->
            Content.mention(mentionSpan.id, mentionSpan.mention, mentionSpan.accessLevel.getAccessValue(), mentionSpan.userType)
                ?.let { return it }
        }
        Sawyer.safe.wtf(TAG, IllegalArgumentException(), "Span must be MentionSpan here")
        return Content.emptyContent()
    }

    /**
     * A null access level maps to a null access value, otherwise to its toString form.
     */
    private fun Mention.AccessLevel?.getAccessValue() = this?.toString()

    companion object {
        private const val TAG = "MentionRender"
        // Appended after each mention's display text.
        private const val ZERO_WIDTH_SPACE = '\u200B'
    }
}
