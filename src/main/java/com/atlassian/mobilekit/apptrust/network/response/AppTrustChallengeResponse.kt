package com.atlassian.mobilekit.apptrust.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class that represents the Response returned from the challenge initiation API.
 */
@Parcelize
data class AppTrustChallengeResponse(val challenge: String) : Parcelable
