/*
 * A field-less flow status; every reference points to the one shared instance.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import kotlinx.parcelize.Parcelize

@Parcelize
object ValidateSiteName : CreateSiteFlowStatus()
