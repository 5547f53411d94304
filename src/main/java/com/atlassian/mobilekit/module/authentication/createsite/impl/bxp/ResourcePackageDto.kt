/*
 * Serializable payload pairing one ActionDto with the resourceAris string list.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
internal data class ResourcePackageDto(
    val action: ActionDto,
    val resourceAris: List<String>,
)
