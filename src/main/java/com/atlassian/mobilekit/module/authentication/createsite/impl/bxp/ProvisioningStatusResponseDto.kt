/*
 * Serializable provisioning status body holding its list of resource packages.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
internal data class ProvisioningStatusResponseDto(val resourcePackages: List<ResourcePackageDto>)
