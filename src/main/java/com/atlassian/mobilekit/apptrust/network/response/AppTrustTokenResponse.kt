package com.atlassian.mobilekit.apptrust.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class that represents the Response returned from the token validation API.
 */
@Parcelize
data class AppTrustTokenResponse(val appTrustToken: String) : Parcelable
