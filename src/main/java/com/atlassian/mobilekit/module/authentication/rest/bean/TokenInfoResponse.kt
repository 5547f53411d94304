package com.atlassian.mobilekit.module.authentication.rest.bean

import kotlinx.serialization.Serializable

/**
 * Transfer Object for the response to the tokeninfo request. exp is in seconds.
 */
@Serializable
data class TokenInfoResponse(
    val userId: String,
    val email: String,
    val exp: Long,
    val isReverify: Boolean = false
)
