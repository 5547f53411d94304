/*
 * Connects decisions to the renderer: createTypeRender hands off to the injected creator function,
 * and wrapContentIfNeeded wraps spanned text in a decision node when a decision marker sits at its
 * start.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Spanned
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.actions.DecisionMarkerSpan
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory

class DecisionRenderFactory(private val creatorFunction: (BaseRenderer) -> TypeRender) : RenderFactory {
    override fun createTypeRender(config: BaseRenderer): TypeRender {
        return creatorFunction.invoke(config)
    }

    override fun wrapContentIfNeeded(spanned: Spanned, builder: DocumentBuilder): ParagraphBuilder<DocumentBuilder>? {
        return spanned.getSpans(0, 0, DecisionMarkerSpan::class.java)?.firstOrNull()?.let {
            // Both ids are asserted non-null, so a decision marker lacking either throws
            // NullPointerException instead of producing a node.
            builder.decision(it.listLocalId!!, it.localId!!)
        }
    }
}
