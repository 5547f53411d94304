/*
 * Parcelable reason returned by the can-close check, carrying message, code and an optional link.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CanCloseReason(val message: String, val code: String, val link: String? = null) : Parcelable
