/*
 * Shared rendering for ordered and bullet lists. Before each child is dispatched, it writes the
 * subclass prefix plus a space, then applies a fixed-width LeadingMarginSpan; at the end it
 * indents the whole list range. The nest level reaches children through shareWithChild, and the
 * prefix reads it back from the metadata attribute.
 */
package com.atlassian.mobilekit.renderer.core.render.list

import android.text.Editable
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

internal abstract class ListRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    override fun dispatchToContent(out: Editable, content: Content, index: Int, size: Int) {
        appendPrefix(out, content, index)

        super.dispatchToContent(out, content, index, size)

        val firstChar = Math.max(0, realOutLength(out))
        out.setSpan(LeadingMarginSpan.Standard(INDENT_WIDTH), firstChar, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        out.setSpan(LeadingMarginSpan.Standard(INDENT_WIDTH), realStart(out), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Returns the stored metadata for each child. A null attrs map throws at !! and falls back to
     * PRIMARY, while a map without the key yields null.
     */
    override fun shareWithChild(currentNode: Content, child: Content, childIndex: Int): Any? {
        return try {
            currentNode.attrs!!["metadata"]
        } catch (e: Exception) {
            ListNestLevel.PRIMARY
        }
    }

    private fun appendPrefix(out: Editable, content: Content, index: Int) {
        // Metadata that is missing or not a ListNestLevel falls back to PRIMARY.
        out.append(
            getPrefix(content.attrs?.get("metadata") as? ListNestLevel ?: ListNestLevel.PRIMARY, index) + " "
        )
    }

    /**
     * Treats an output holding only a U+200E mark as empty, so it returns 0 instead of 1.
     */
    private fun realOutLength(out: Editable): Int {
        return if (out.length == 1 && out[0] == '\u200e') {
            0
        } else {
            out.length
        }
    }

    /**
     * Moves the span start back one character to include a U+200E mark just before it: start 5
     * with out[4] = U+200E gives 4, and start 0 stays 0.
     */
    private fun realStart(out: Editable): Int {
        return if (start > 0 && out.length >= start) {
            if (out[start - 1] == '\u200e') {
                start - 1
            } else {
                start
            }
        } else {
            start
        }
    }

    abstract fun getPrefix(listNestLevel: ListNestLevel, index: Int): String

    companion object {
        const val INDENT_WIDTH = 20
    }
}
