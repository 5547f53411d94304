/*
 * A parcelable singleton joinable-sites flow status that carries no data.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import kotlinx.parcelize.Parcelize

@Parcelize
object ShowReverifyEmail : JoinableSitesFlowStatus()
