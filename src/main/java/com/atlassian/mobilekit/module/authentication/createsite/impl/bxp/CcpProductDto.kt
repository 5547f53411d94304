/*
 * Serializable product key and edition pair, sent in ActivateProductRequestDto's ccpProducts.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
data class CcpProductDto(
    val productKey: String,
    val edition: String,
)
