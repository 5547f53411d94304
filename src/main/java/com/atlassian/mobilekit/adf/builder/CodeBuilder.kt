/*
 * Builds a code block node whose code parts are concatenated and added as one plain-text child
 * when build runs.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

class CodeBuilder<T : Builder<T>>(parent: T) :
    ContentBuilder<T, CodeBuilder<T>>(Type.CODEBLOCK, parent) {

    private val block: StringBuilder = StringBuilder()

    fun appendCodePart(code: String): CodeBuilder<T> {
        // Parts are joined without separators, so callers add their own newlines.
        block.append(code)
        return this
    }

    override fun build(): Content {
        content(Content.plainText(block.toString()))
        return super.build()
    }
}
