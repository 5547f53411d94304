/*
 * Serializable record of a consent key, its displayed text, and whether it was granted.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
data class ConsentDto(
    val key: String,
    val displayedText: String,
    val granted: Boolean
)
