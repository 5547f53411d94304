/*
 * Holds one consent record, kotlinx-serializable, with its key, granted flag, shown text and form
 * URL.
 */
package com.atlassian.mobilekit.module.authentication.consent

import kotlinx.serialization.Serializable

@Serializable
data class ConsentResponse(
    val key: String,
    val granted: Boolean,
    val displayedText: String,
    val formUrl: String,
    val lastModifiedDate: String,
)
