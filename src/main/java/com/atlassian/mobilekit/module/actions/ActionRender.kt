/*
 * Renders an action item. After the base render closes the item, it builds the item's ids from the
 * document context and the node's localId. It then reads the item's state and list context and
 * hands all of these to an ActionSpanner, which decorates the item's text range. The Handler
 * supplies the check listener and an optional rule that can block changes to a given action.
 */
package com.atlassian.mobilekit.module.actions

import android.text.Editable
import android.text.Spannable

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.renderer.core.BaseRenderer

open class ActionRender(
    renderer: BaseRenderer,
    private val handler: Handler,
    analyticsContextProvider: AnalyticsContextProvider?
) : ActionDecisionBaseRender(renderer) {

    /**
     * The listener's current value is captured here once, so assigning
     * handler.onActionCheckedListener later does not reach this spanner.
     */
    private val actionSpanner = ActionSpanner(
        handler.onActionCheckedListener,
        analyticsContextProvider)

    interface Handler {
        var onActionCheckedListener: OnActionCheckedListener?
        var enableActionModification: ((ActionParam) -> Boolean)?
    }

    @Suppress("unused")
    class DefaultHandler(
        override var onActionCheckedListener: OnActionCheckedListener? = null,
        override var enableActionModification: ((ActionParam) -> Boolean)? = null
    ) : Handler

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        val actionParams = getActionParams(content)

        // Editable extends Spannable, so this cast always succeeds.
        actionSpanner.apply(
            renderer.context,
            actionParams,
            out as Spannable,
            start,
            end,
            isEnabledModifications(actionParams),
            defaultCheckedState = getDefaultActionState(content),
            getActionListContext(content)
        )
    }

    private fun getDefaultActionState(content: Content): ActionState {
        // Reads the node's state attribute and converts it with ActionState.from.
        return ActionState.from(Content.getAttrOrEmptyString(content, "state"))
    }

    private fun isEnabledModifications(actionParam: ActionParam): Boolean {
        // Modifications are allowed unless the handler says otherwise
        return handler.enableActionModification?.invoke(actionParam) ?: true
    }

    private fun getActionParams(content: Content): ActionParam {
        val doc = renderer.documentContext
        // A missing document context leaves both ARIs as empty strings rather than null.
        val containerAri = doc?.containerAri ?: ""
        val objectAri = doc?.objectAri ?: ""
        val localId = Content.getAttrOrEmptyString(content, "localId")

        return ActionParam(containerAri, objectAri, localId)
    }

    private fun getActionListContext(content: Content): ActionDecisionListContext? {
        // Looks up the ActionDecisionListContext in the node's metadata; the result may be null.
        return Content.getMetadata(content, ActionDecisionListContext::class.java)
    }
}
