/*
 * Renders an action or decision list and passes each child a context with the list's localId, the
 * child's index and the list size. A list whose own metadata holds such a context is nested and
 * gets indented.
 */
package com.atlassian.mobilekit.module.actions

import android.text.Editable
import android.text.Spanned
import android.text.style.LeadingMarginSpan

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class ActionDecisionListRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    override fun end(out: Editable, content: Content) {
        super.end(out, content)

        if (isNestedActionList(content)) {
            setActionListSpan(out)
        }
    }

    override fun shareWithChild(currentNode: Content, child: Content, childIndex: Int): Any {
        return ActionDecisionListContext(
            Content.getAttrOrEmptyString(currentNode, "localId"),
            childIndex,
            currentNode.content?.size ?: 1)
    }

    private fun isNestedActionList(content: Content): Boolean {
        return content.attrs?.get("metadata") is ActionDecisionListContext
    }

    private fun setActionListSpan(out: Editable) {
        // Indents the nested list's range by a fixed leading margin of 100 pixels.
        val span = LeadingMarginSpan.Standard(100)
        out.setSpan(span, start, end, Spanned.SPAN_PRIORITY or Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
