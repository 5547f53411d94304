/*
 * Carries a product's name string resource ID and logo drawable ID, parcelable so it can travel in
 * intents and bundles.
 */
package com.atlassian.mobilekit.devicecompliance

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceComplianceProductInfo(
    @StringRes val productName: Int,
    @DrawableRes val productLogo: Int,
) : Parcelable
