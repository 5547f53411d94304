/*
 * Field-less parcelable flow status; being an object, all references are the same instance.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import kotlinx.parcelize.Parcelize

@Parcelize
object LoginStarted : AuthFlowStatus()
