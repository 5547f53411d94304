/*
 * A parcelable singleton login flow status that carries no data.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import kotlinx.parcelize.Parcelize

@Parcelize
object AuthMethodsDismissed : AuthFlowStatus()
