/*
 * Holds optional profile details, each null by default, which Android can pass between components
 * as a Parcelable.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads and writes three of these fields under the snake_case keys given in SerializedName.
 */
@Parcelize
data class ExtendedProfile(
    @SerializedName("job_title")
    val jobTitle: String? = null,
    val organization: String? = null,
    val department: String? = null,
    val location: String? = null,
    @SerializedName("team_type")
    val teamType: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
) : Parcelable
