/*
 * An Int-typed feature flag key; @Parcelize generates its Parcelable code from both properties.
 */
package com.atlassian.mobilekit.module.featureflags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntKey(
    override val identifier: String,
    override val description: String? = null
) : FeatureFlagKey<Int>(Int::class), Parcelable
