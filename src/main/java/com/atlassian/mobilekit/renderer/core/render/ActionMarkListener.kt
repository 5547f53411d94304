/*
 * Callback that receives the attribute string of a clicked action mark.
 */
package com.atlassian.mobilekit.renderer.core.render

interface ActionMarkListener {
    fun onActionMarkClicked(markAttr: String)
}
