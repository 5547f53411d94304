/*
 * Carries a status and its message as a kotlinx-serializable data class visible only within this
 * module.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
internal data class ActionDto(
    val status: String,
    val statusMessage: String,
)
