/*
 * A single shared create-site flow status holding no data.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import kotlinx.parcelize.Parcelize

@Parcelize
data object ShowLoadingConsent : CreateSiteFlowStatus()
