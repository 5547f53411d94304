/*
 * Maps presence states to lowercase labels; valueOfLabel finds a state by label ignoring case,
 * returning null for a null or unmatched label.
 */
package com.atlassian.mobilekit.module.directory.model

enum class Presence(val label: String) {
    AVAILABLE(label = "available"),
    BUSY(label = "busy"),
    FOCUS(label = "focus"),
    UNAVAILABLE(label = "unavailable"),
    UNKNOWN(label = "unknown");

    companion object {
        fun valueOfLabel(label: String?) =
            values().firstOrNull { item -> item.label.equals(label, ignoreCase = true) }
    }
}
