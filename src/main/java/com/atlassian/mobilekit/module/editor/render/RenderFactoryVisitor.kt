/*
 * Picks, for each content Type, the RenderFactory that builds the TypeRender for nodes of that
 * type. provideTypeRender is the entry point. Most branches wrap a constructor in a lambda and
 * pass it the shared rendersHandler, cast to whichever handler interface that render needs.
 * Container types with no display of their own share SimpleTypeRenderFactory. Layout, expand,
 * placeholder and any unlisted types get UnsupportedContentFactory. Table cells and task items use
 * anonymous subclasses that hand a marker object down to each child.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Spanned
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.actions.ActionDecisionListRender
import com.atlassian.mobilekit.module.actions.ActionRender
import com.atlassian.mobilekit.module.actions.DecisionRender
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.module.status.StatusRender
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory
import com.atlassian.mobilekit.renderer.core.UnsupportedContentFactory
import com.atlassian.mobilekit.renderer.core.render.BlockQuoteRender
import com.atlassian.mobilekit.renderer.core.render.CodeBlockRender
import com.atlassian.mobilekit.renderer.core.render.DateRender
import com.atlassian.mobilekit.renderer.core.render.HardBreakRender
import com.atlassian.mobilekit.renderer.core.render.HeaderRender
import com.atlassian.mobilekit.renderer.core.render.HorizontalRuleRender
import com.atlassian.mobilekit.renderer.core.render.ImageRender
import com.atlassian.mobilekit.renderer.core.render.InlineExtensionRender
import com.atlassian.mobilekit.renderer.core.render.IsInsideActionMarker
import com.atlassian.mobilekit.renderer.core.render.IsInsideTableCellMarker
import com.atlassian.mobilekit.renderer.core.render.PanelRender
import com.atlassian.mobilekit.renderer.core.render.ParagraphRender
import com.atlassian.mobilekit.renderer.core.render.SimpleTypeRender
import com.atlassian.mobilekit.renderer.core.render.TableRender
import com.atlassian.mobilekit.renderer.core.render.TextRender
import com.atlassian.mobilekit.renderer.core.render.list.BulletListRender
import com.atlassian.mobilekit.renderer.core.render.list.OrderedListRender
import com.atlassian.mobilekit.renderer.core.render.smartlink.SmartLinkRender
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererRendersHandler

/**
 * Holds one rendersHandler for every render it creates, so that handler must implement every
 * handler interface cast to below for the node types it will meet. analyticsContextProvider may be
 * null and is passed only to mention and task item renders.
 */
internal class RenderFactoryVisitor(
    private val rendersHandler: NativeRendererRendersHandler,
    private val analyticsContextProvider: AnalyticsContextProvider? = null
) {

    /**
     * analyticsTracker is read only by the BLOCKCARD and INLINECARD branches. Branches written as
     * RenderFactory { ... } create a new factory object on each call, while
     * SimpleTypeRenderFactory is one shared singleton.
     */
    fun provideTypeRender(type: Type, analyticsTracker: RendererAnalyticsTracker? = null) = when (type) {
        Type.DOC -> SimpleTypeRenderFactory
        Type.HEADING -> RenderFactory { HeaderRender(it) }
        Type.PARAGRAPH -> RenderFactory { ParagraphRender(it) }
        // The cast runs only when this lambda runs, not when the factory is returned. A handler
        // lacking TextRender.Handler fails with ClassCastException only once a TEXT node is
        // actually rendered.
        Type.TEXT -> RenderFactory { TextRender(it, rendersHandler as TextRender.Handler) }
        Type.BULLETLIST -> RenderFactory { BulletListRender(it) }
        Type.LISTITEM -> SimpleTypeRenderFactory
        Type.ORDEREDLIST -> RenderFactory { OrderedListRender(it) }
        Type.IMAGE -> RenderFactory { ImageRender(it, rendersHandler as ImageRender.Handler) }
        Type.BLOCKQUOTE -> RenderFactory { BlockQuoteRender(it) }
        Type.TABLE -> RenderFactory { TableRender(it) }
        Type.TABLEROW -> SimpleTypeRenderFactory
        Type.TABLECELL -> RenderFactory { tableCellRender(it) }
        Type.TABLEHEADER -> SimpleTypeRenderFactory
        Type.RULE -> RenderFactory { HorizontalRuleRender(it) }
        Type.PANEL -> RenderFactory { PanelRender(it, rendersHandler as PanelRender.Handler) }
        Type.CODEBLOCK -> RenderFactory { CodeBlockRender(it, rendersHandler as CodeBlockRender.Handler) }
        Type.MENTION -> RenderFactory {
            MentionRender(it, rendersHandler as MentionRender.Handler, analyticsContextProvider)
        }
        Type.EMOJI -> RenderFactory { EmojiRender(it, rendersHandler as EmojiRender.Handler) }
        Type.MEDIA -> RenderFactory { MediaFileRender(it, rendersHandler as MediaFileRender.Handler) }
        Type.MEDIAGROUP -> SimpleTypeRenderFactory
        Type.MEDIASINGLE -> SimpleTypeRenderFactory
        Type.HARDBREAK -> RenderFactory { HardBreakRender(it) }
        Type.APPLICATIONCARD -> SimpleTypeRenderFactory
        Type.DECISIONLIST -> RenderFactory { ActionDecisionListRender(it) }
        Type.DECISIONITEM -> RenderFactory { DecisionRender(it) }
        Type.TASKLIST -> RenderFactory { ActionDecisionListRender(it) }
        Type.TASKITEM -> RenderFactory { taskItemRender(it) }
        Type.DATE -> RenderFactory { DateRender(it) }
        Type.EXTENSION -> SimpleTypeRenderFactory
        Type.BODIEDEXTENSION -> SimpleTypeRenderFactory
        // The inline extension receives a SmartLinkRenderFactory bound to the same renderer rather
        // than a finished render, so it can decide itself whether and when to call it.
        Type.INLINEEXTENSION -> RenderFactory {
            InlineExtensionRender(
                it,
                SmartLinkRender.SmartLinkRenderFactory(it, rendersHandler as SmartLinkRender.Handler)
            )
        }
        Type.STATUS -> RenderFactory { StatusRender(it) }
        // Captions reuse ParagraphRender, so they render exactly like paragraphs.
        Type.CAPTION -> RenderFactory { ParagraphRender(it) }
        Type.LAYOUTSECTION -> UnsupportedContentFactory
        Type.LAYOUTCOLUMN -> UnsupportedContentFactory
        // Block and inline cards are built the same way: a factory for this renderer, then
        // createSmartLinkRender with the tracker, which may be null.
        Type.BLOCKCARD -> RenderFactory {
            SmartLinkRender.SmartLinkRenderFactory(
                it,
                rendersHandler as SmartLinkRender.Handler
            ).createSmartLinkRender(analyticsTracker = analyticsTracker)
        }
        Type.INLINECARD -> RenderFactory {
            SmartLinkRender.SmartLinkRenderFactory(
                it,
                rendersHandler as SmartLinkRender.Handler
            ).createSmartLinkRender(analyticsTracker = analyticsTracker)
        }
        Type.EXPAND -> UnsupportedContentFactory
        Type.NESTEDEXPAND -> UnsupportedContentFactory
        Type.PLACEHOLDER -> UnsupportedContentFactory
        else -> UnsupportedContentFactory
    }

    /**
     * Renders like a plain SimpleTypeRender, but shareWithChild returns a fresh
     * IsInsideTableCellMarker for every child, whatever the child or its index.
     */
    private fun tableCellRender(config: BaseRenderer) = object : SimpleTypeRender(config) {
        override fun shareWithChild(currentNode: Content, child: Content, childIndex: Int): Any {
            return IsInsideTableCellMarker()
        }
    }

    /**
     * The ActionRender.Handler cast happens when this method is called, inside the TASKITEM
     * lambda. Each child then receives a new IsInsideActionMarker through shareWithChild.
     */
    private fun taskItemRender(renderer: BaseRenderer) = object :
        ActionRender(renderer, rendersHandler as ActionRender.Handler, analyticsContextProvider) {
        override fun shareWithChild(currentNode: Content, child: Content, childIndex: Int): Any {
            return IsInsideActionMarker()
        }
    }

    /**
     * A stateless singleton shared by every simple container type, so it must not hold
     * per-document state.
     */
    object SimpleTypeRenderFactory : RenderFactory {
        override fun wrapContentIfNeeded(
            spanned: Spanned,
            builder: DocumentBuilder
        ): ParagraphBuilder<DocumentBuilder>? {
            // Only delegates to the interface's default, so its behaviour is the same as having no
            // override.
            return super.wrapContentIfNeeded(spanned, builder)
        }

        /**
         * Builds a new SimpleTypeRender for each renderer config, so renders are never shared
         * between nodes.
         */
        override fun createTypeRender(config: BaseRenderer): TypeRender {
            return SimpleTypeRender(config)
        }
    }
}
