/*
 * Parcelable snapshot of a locale and three marketing-opt-in flags: whether the locale requires
 * opt-in, whether the user has chosen, and what they chose.
 */
package com.atlassian.mobilekit.module.authentication.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ConsentConfiguration(
    val locale: String,
    val localeRequiresMarketingCommunicationOptIn: Boolean,
    val hasUserMadeChoiceOnMarketingCommunicationOptIn: Boolean,
    val usersChoiceOnMarketingCommunicationOptIn: Boolean,
) : Parcelable
