/*
 * Renders an inline extension through a SmartLinkRender when the node is a jira extension carrying
 * a link value, and through the base rendering otherwise. start picks the path for each node and
 * stores it in smartLinkRender, which from and isBlockContainer read. So start must run first for
 * every node.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.smartlink.SmartLinkRender

class InlineExtensionRender(
    renderConfig: BaseRenderer,
    private val smartLinkRenderFactory: SmartLinkRender.SmartLinkRenderFactory,
    private val analyticsTracker: RendererAnalyticsTracker? = null
) : TypeRender(renderConfig) {
    private var smartLinkRender: SmartLinkRender? = null
    val renderConfig: BaseRenderer = renderConfig

    override fun start(out: Editable, content: Content) {
        // smartLinkRender is assigned when a link is found and set back to null otherwise.
        smartLinkRender = getJiraLink(content.attrs)?.let {
            smartLinkRenderFactory.createSmartLinkRender(it, analyticsTracker)
        }
        super.start(out, content)
    }

    override fun from(out: Editable, content: Content) {
        if (smartLinkRender != null) smartLinkRender?.from(out, content)
        else super.from(out, content)
    }

    private fun getJiraLink(attrs: Map<String, Any>?): String? {
        if (attrs?.get("extensionKey") != "jira") return null
        // Each level (parameters, macroParams, jiraLink and value) must exist with the expected
        // type. Otherwise null is returned and base rendering is used.
        val parameters = attrs?.get("parameters") as? Map<*, *>
        return (((parameters?.get("macroParams") as? Map<*, *>)
            ?.get("jiraLink") as? Map<*, *>)
            ?.get("value") as? String)
    }

    /**
     * False when no smart link render was made.
     */
    override fun isBlockContainer(): Boolean =
        smartLinkRender?.isBlockContainer() ?: false
}
