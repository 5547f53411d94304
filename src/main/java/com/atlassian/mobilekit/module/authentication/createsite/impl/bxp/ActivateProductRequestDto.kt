/*
 * Request body for the activate-product call, serialized by kotlinx.serialization, where only
 * platform may be null.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
data class ActivateProductRequestDto(
    val platform: String?,
    val email: String,
    val displayName: String,
    val siteName: String,
    val ccpProducts: List<CcpProductDto>,
    val consent: ActivateProductConsentDto,
)
