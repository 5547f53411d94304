/*
 * Parcelable feature flag key for Double values; description defaults to null.
 */
package com.atlassian.mobilekit.module.featureflags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoubleKey(
    override val identifier: String,
    override val description: String? = null
) : FeatureFlagKey<Double>(Double::class), Parcelable
