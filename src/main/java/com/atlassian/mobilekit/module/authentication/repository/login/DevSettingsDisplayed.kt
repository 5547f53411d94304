/*
 * A parcelable singleton login flow status with no fields.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import kotlinx.parcelize.Parcelize

@Parcelize
object DevSettingsDisplayed : AuthFlowStatus()
