/*
 * A parcelable joinable-sites flow status that holds an aaId string and the selected DomainEntry.
 * Equality compares both fields.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartReverifyEmailConsent(
    val aaId: String,
    val selectedDomain: DomainEntry
) : JoinableSitesFlowStatus()
