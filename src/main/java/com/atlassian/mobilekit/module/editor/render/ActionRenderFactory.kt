/*
 * Connects action items to the renderer: createTypeRender hands off to the injected creator
 * function, and wrapContentIfNeeded wraps spanned text in an action node when an action marker
 * sits at its start.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Spanned
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.actions.ActionMarkerSpan
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory

class ActionRenderFactory(private val creatorFunction: (BaseRenderer) -> TypeRender) : RenderFactory {
    override fun createTypeRender(config: BaseRenderer): TypeRender {
        return creatorFunction.invoke(config)
    }

    override fun wrapContentIfNeeded(spanned: Spanned, builder: DocumentBuilder): ParagraphBuilder<DocumentBuilder>? {
        // Only marker spans touching offset 0 count, and the first one wins; with none, null is
        // returned and the builder is never called.
        return spanned.getSpans(0, 0, ActionMarkerSpan::class.java)?.firstOrNull()?.let {
            builder.action(it.actionState, it.listLocalId, it.localId)
        }
    }
}
