/*
 * Media kinds keyed by label; from matches case-insensitively and gives UNKNOWN for any label
 * other than file.
 */
package com.atlassian.mobilekit.module.editor.content

enum class MediaType(val label: String) {
    FILE("file"),
    UNKNOWN("unknown");

    companion object {
        fun from(label: String): MediaType {
            return values().firstOrNull { it.label.equals(label, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
