/*
 * Base for rendering one content node into an Editable. render records the output length before
 * and after, so start and end bound the text this node wrote; in between, from renders each child
 * through the shared renderer. Subclasses override the hooks to add text or spans.
 */
package com.atlassian.mobilekit.module.renderer.core

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.core.BaseRenderer

abstract class TypeRender(open val renderer: BaseRenderer) {

    var start: Int = 0
        private set

    var end: Int = 0
        private set

    open fun start(out: Editable, content: Content) {
        start = out.length
    }

    open fun from(out: Editable, content: Content) {

        val children = content.content
        children?.forEachIndexed { index, child ->

            child.edit().setMetadata(shareWithChild(content, child, index))
            dispatchToContent(out, child, index, children.size)
        }
    }

    open fun dispatchToContent(out: Editable, content: Content, index: Int, size: Int) {
        renderer.from(out, content)
        // Block containers separate their children with newlines: three children get two newlines,
        // with none after the last.
        if (index < size - 1 && isBlockContainer()) {
            out.append('\n')
        }
    }

    open fun end(out: Editable, content: Content) {
        end = out.length
    }

    open fun toContent(substring: Spanned, span: Any?): Content =
        throw UnsupportedOperationException("Not supported by this type")

    fun render(out: Editable, content: Content) {
        start(out, content)
        from(out, content)
        end(out, content)
    }

    protected open fun shareWithChild(currentNode: Content, child: Content, childIndex: Int): Any? = null

    open fun isBlockContainer(): Boolean = true

    companion object {
        const val INVISIBLE_CHAR = '\u200e'
    }
}
