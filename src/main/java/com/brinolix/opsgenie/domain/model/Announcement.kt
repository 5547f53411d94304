/*
 * Parcelable announcement record that keeps the raw HTML description, an optional tag list, and
 * the date both as a Time value and as two preformatted strings.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import android.text.Html
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The lazy preview is left out of the parcel, so an unparcelled copy rebuilds it from description
 * on first read.
 */
@Parcelize
data class Announcement(
    val id: String,
    val title: String,
    val isRead: Boolean,
    val description: String,
    val announcementDate: Time,
    val announcementDateFormatted: String,
    val announcementDateSimpleFormatted: String,
    val tags: List<String>?
) : Parcelable {

    // Plain-text preview built from the first 150 characters of the HTML description
    @IgnoredOnParcel
    val shortPureDescription: String
            by lazy {
                (if (description.length > 150) description.substring(
                    0, 150
                ) else description).run { Html.fromHtml(this).toString() }
            }
}
