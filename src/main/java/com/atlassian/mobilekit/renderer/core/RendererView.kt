/*
 * Contract for views that load JSON content, with an optional completion callback, and clear it.
 */
package com.atlassian.mobilekit.renderer.core

interface RendererView {
    fun loadContent(contentJson: String, callback: (() -> Unit)? = null)
    fun clear()
}
