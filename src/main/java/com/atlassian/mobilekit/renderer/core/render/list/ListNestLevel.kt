/*
 * Three list nesting depths; next wraps TERTIARY (ordinal 2) back to PRIMARY because 3 % 3 = 0.
 */
package com.atlassian.mobilekit.renderer.core.render.list

internal enum class ListNestLevel {
    PRIMARY,
    SECONDARY,
    TERTIARY;

    fun next(): ListNestLevel {
        return values()[(ordinal + 1) % (values().size)]
    }
}
