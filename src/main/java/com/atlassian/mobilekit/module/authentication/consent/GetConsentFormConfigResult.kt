/*
 * Carries a serializable snapshot of whether the locale requires marketing opt-in and whether and
 * how the user chose.
 */
package com.atlassian.mobilekit.module.authentication.consent

import kotlinx.serialization.Serializable

@Serializable
data class GetConsentFormConfigResult(
    val locale: String,
    val localeRequiresMarketingCommunicationOptIn: Boolean,
    val hasUserMadeChoiceOnMarketingCommunicationOptIn: Boolean,
    val usersChoiceOnMarketingCommunicationOptIn: Boolean,
)
