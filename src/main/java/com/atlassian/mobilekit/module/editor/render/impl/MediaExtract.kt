/*
 * Splits a content tree into a list of top-level pieces: per node, the visitor decides whether it
 * stays in place, is cut out to the front or back, or is replaced by its children. Traversal is
 * depth-first and edits the tree in place through SplitControlImpl, filling one shared result list
 * plus top and bottom lists that are joined as top, result, bottom at the end. Doc, paragraph and
 * panel nodes left without children are dropped.
 */
package com.atlassian.mobilekit.module.editor.render.impl

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.content.Type.Companion.DOC
import com.atlassian.mobilekit.module.editor.content.Type.Companion.PANEL
import com.atlassian.mobilekit.module.editor.content.Type.Companion.PARAGRAPH
import com.atlassian.mobilekit.module.editor.render.impl.SplitControl.SplitResult
import com.atlassian.mobilekit.renderer.nativerenderer.ContentProcessor

class MediaExtract(private val visitor: Type.Visitor<SplitResult, SplitControl>): ContentProcessor.Splitter {

    override fun split(root: Content): List<Content> {
        if (isEmpty(root)) return listOf(root) // split does not support root removal
        val result = mutableListOf<Content>()
        val top = mutableListOf<Content>()
        val bottom = mutableListOf<Content>()

        split(null, 0, root, result, top, bottom)

        result.addAll(0, top)
        result.addAll(bottom)
        return result
    }

    /**
     * Returns the index the caller's loop should continue from; BREAK expects the node to be cut
     * from its parent, so one less makes the loop, which adds one, revisit the same index, now
     * held by the next sibling. Example: doc with paragraph, mediaSingle, paragraph; mediaSingle
     * at index 1 goes to bottom and returns 0, so index 1 is visited again and finds the second
     * paragraph, giving doc with two paragraphs, then mediaSingle.
     */
    private fun split(parent: Content?, index: Int, content: Content, result: MutableList<Content>, top: MutableList<Content>, bottom: MutableList<Content>): Int {
        var indexIncrement = index
        val resultCollector = mutableListOf<Content>()
        val splitControl = SplitControlImpl(parent, index, content, resultCollector, top, bottom)
        when (visitor.visit(content.type, splitControl)) {
            SplitResult.BREAK -> indexIncrement--
            SplitResult.TRAVERSE_RESULT -> {
                addIfNotEmpty(resultCollector, result)
                traverse(content, result, top, bottom, resultCollector)
            }
            SplitResult.TRAVERSE_CONTENT -> {
                val savedContent = content.content
                if (parent == null)
                    addIfNotEmpty(content, result) // if content is a root we remove everything only for children
                traverse(content, result, top, bottom, savedContent)
                // A node emptied by the traversal, such as a panel whose only child was extracted,
                // is removed from its parent and from result, and the index steps back as for
                // BREAK.
                if (isEmpty(content)) {
                    splitControl.remove()
                    result.remove(content)
                    indexIncrement--
                }
            }
        }
        return indexIncrement
    }

    private fun addIfNotEmpty(content: MutableList<Content>, result: MutableList<Content>) {
        content.forEach {
            if (!isEmpty(it))
                result.add(it)
        }
    }

    /**
     * Only doc, paragraph and panel can count as empty, when their child list is null or empty;
     * every other type is never empty.
     */
    private fun isEmpty(content: Content) =
        if (content.type == DOC || content.type == PARAGRAPH || content.type == PANEL) {
            content.content?.isEmpty() ?: true
        } else false

    private fun addIfNotEmpty(content: Content, result: MutableList<Content>) {
        if (!isEmpty(content))
            result.add(content)
    }

    private fun traverse(
            parent: Content,
            result: MutableList<Content>,
            top: MutableList<Content>,
            bottom: MutableList<Content>,
            savedContent: List<Content>?
    ) {
        var index = 0
        // Index-based, since children may be removed from the list while traversing
        if (savedContent != null) {
            while (index < savedContent.size) {
                index = split(parent, index, savedContent[index], result, top, bottom)
                index++
            }
        }
    }

    /**
     * Edits act on the parent's child at index; for the root, parent is null, so remove changes
     * nothing and only the lists are filled.
     */
    private class SplitControlImpl(
        private val parent: Content?,
        private val index: Int,
        private val content: Content,
        private val result: MutableList<Content>,
        private val top: MutableList<Content>,
        private val bottom: MutableList<Content>
    ) : SplitControl {
        override fun extractToTop(): SplitResult {
            remove()
            top.add(content)
            return SplitResult.BREAK
        }

        override fun extractToEnd(): SplitResult {
            remove()
            bottom.add(content)
            return SplitResult.BREAK
        }

        override fun remove(): SplitResult {
            parent?.edit()?.remove(index)
            return SplitResult.BREAK
        }

        override fun split(): SplitResult {
            remove()
            content.content?.forEach { result.add(it) }
            return SplitResult.TRAVERSE_RESULT
        }

        override fun asIs(): SplitResult {
            return SplitResult.TRAVERSE_CONTENT
        }

        override fun originalContent() = content
    }
}
