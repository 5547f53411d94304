/*
 * A single shared status with no fields; its toString shows a hash, not its name.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import kotlinx.parcelize.Parcelize

@Parcelize
object ShowSiteNameValidationIdle : CreateSiteFlowStatus()
