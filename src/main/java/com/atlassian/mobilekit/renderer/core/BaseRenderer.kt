/*
 * Base for renderers that write Content into an Editable through from; holds the Android context
 * and an optional document context that callers may replace.
 */
package com.atlassian.mobilekit.renderer.core

import android.content.Context
import android.text.Editable

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.DocumentContext

abstract class BaseRenderer(
    val context: Context,
    var documentContext: DocumentContext? = null
) {
    abstract fun from(out: Editable, content: Content)
}
