/*
 * Link span that carries an action attribute. It is written back as an ACTION mark with the
 * attribute as href. A click goes to the listener when one was given, and otherwise to URLSpan's
 * own URL handling.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.text.style.URLSpan
import android.view.View
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.ActionMarkListener

class ActionMark(private val markAttr: String, private val actionMarkListener: ActionMarkListener?) :
    URLSpan(markAttr), MarkSpan {

    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.ACTION, "href", markAttr)
    }

    override fun onClick(widget: View) {
        if (actionMarkListener != null) {
            actionMarkListener.onActionMarkClicked(markAttr)
        } else {
            super.onClick(widget)
        }
    }
}
