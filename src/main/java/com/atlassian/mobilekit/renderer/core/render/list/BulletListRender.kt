/*
 * Supplies the bullet glyph for unordered list items based only on nesting level; the index is
 * ignored, so every item at one depth gets the same marker.
 */
package com.atlassian.mobilekit.renderer.core.render.list

import com.atlassian.mobilekit.renderer.core.BaseRenderer

internal class BulletListRender(renderConfig: BaseRenderer) : ListRender(renderConfig) {

    override fun getPrefix(listNestLevel: ListNestLevel, index: Int): String {
        return getUnorderedRepresentation(listNestLevel)
    }

    private fun getUnorderedRepresentation(level: ListNestLevel): String {
        return when (level) {
            ListNestLevel.PRIMARY -> "•"
            ListNestLevel.SECONDARY -> "◦"
            ListNestLevel.TERTIARY -> "⬝"
        }
    }
}
