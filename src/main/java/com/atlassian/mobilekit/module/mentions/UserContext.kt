package com.atlassian.mobilekit.module.mentions

/**
 * Specifies in which type of document mentions analytics are calculated.
 */
enum class UserContext {
    DOCUMENT,

    EDIT,

    NEW,

    UNKNOWN;

    /**
     * Lowercased for analytics, e.g. DOCUMENT becomes "document".
     */
    override fun toString(): String {
        return name.lowercase()
    }
}
