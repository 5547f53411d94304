/*
 * Holds one stored integrity result: whether it is safe, plus optional detail text.
 */
package com.atlassian.mobilekit.deviceintegrity.storage

internal data class StoredVerdict(val safe: Boolean, val info: String?)
