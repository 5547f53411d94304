/*
 * Enumerates two ARI prefixes, each paired with its literal lowercase text.
 */
package com.atlassian.mobilekit.ari

enum class AriPrefix(val prefix: String) {
    CLOUD("cloud"),
    FILTER("filter")
}
