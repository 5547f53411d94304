/*
 * Parcelable feature flag key for Boolean values; description defaults to null.
 */
package com.atlassian.mobilekit.module.featureflags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BooleanKey(
    override val identifier: String,
    override val description: String? = null
) : FeatureFlagKey<Boolean>(Boolean::class), Parcelable
