/*
 * Parcelable min/max version pair, both mutable strings that default to empty.
 */
package com.atlassian.mobilekit.devicepolicydata.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AndroidPlatformVersion(var min: String = "", var max: String = "") : Parcelable
