/*
 * Parcelable search hit for a Jira entity; @Parcelize generates the parcel code, and the JSON key
 * "img" fills entityTypeIconUrl.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class JiraEntitySearchResult(
    val id: String,
    val key: String,
    val summary: String,
    val summaryText: String,
    @Json(name = "img") val entityTypeIconUrl: String,
) : Parcelable
