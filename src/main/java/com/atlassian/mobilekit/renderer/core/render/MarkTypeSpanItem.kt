/*
 * Data holder bundling a context, attributes, start and end offsets, spanned text and a renderer
 * for one span item.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.text.Spanned
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer

data class MarkTypeSpanItem(
    val context: Context?,
    val attributes: Map<String, Any>?,
    val start: Int,
    val end: Int,
    val spanned: Spanned?,
    val renderer: Renderer
)
