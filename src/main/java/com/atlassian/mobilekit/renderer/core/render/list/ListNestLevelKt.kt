/*
 * Walks a content tree and stores a nesting level as metadata on each ordered and bullet list
 * node. Ordered and bullet depths are counted separately, so a bullet list inside an ordered list
 * still starts at PRIMARY.
 */
@file:JvmName("ListNestLevelKt")

package com.atlassian.mobilekit.renderer.core.render.list

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

internal fun addListNestLevel(
    root: Content,
    orderedNestLevel: ListNestLevel = ListNestLevel.PRIMARY,
    unorderedNestLevel: ListNestLevel = ListNestLevel.PRIMARY
) {
    // Nodes without a child list are skipped; non-list nodes pass both levels to their children
    // unchanged.
    root.content?.let { content ->
        when (root.type) {
            Type.ORDEREDLIST -> {
                root.edit()
                    .setMetadata(orderedNestLevel)
                // Children of an ordered list get the next ordered level, so a fourth nested
                // ordered list wraps back to PRIMARY.
                content.forEach { addListNestLevel(it, orderedNestLevel.next(), unorderedNestLevel) }
            }
            Type.BULLETLIST -> {
                root.edit()
                    .setMetadata(unorderedNestLevel)
                content.forEach { addListNestLevel(it, orderedNestLevel, unorderedNestLevel.next()) }
            }
            else -> content.forEach {
                addListNestLevel(
                    it,
                    orderedNestLevel = orderedNestLevel,
                    unorderedNestLevel = unorderedNestLevel
                )
            }
        }
    }
}
