/*
 * Pairs a session id with its expiry, precomputing the id's decimal string.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

data class Session(val id: Long, val expiry: Long) {
    val idString: String = id.toString()
}
