/*
 * Script positions; from matches enum names case-insensitively and returns null when nothing
 * matches.
 */
package com.atlassian.mobilekit.module.editor.content

enum class Script(val label: String) {
    SUB("sub"),
    SUP("sup"),
    STUB("stub");

    companion object {
        fun from(label: String) = values().find { it.name.equals(label, ignoreCase = true) }
    }
}
