package com.atlassian.mobilekit.ari

/**
 * An Atlassian Resource Identifier such as "ari:cloud:jira::site/123", kept as its text.
 */
data class Ari(private val value: String) {
    override fun toString(): String = value

    companion object {
        private const val SCHEME = "ari:"

        /**
         * Throws IllegalArgumentException for text that does not start with "ari:".
         */
        fun parse(text: String): Ari {
            require(text.startsWith(SCHEME)) { "Not an ARI: $text" }
            return Ari(text)
        }
    }
}
