/*
 * Turns a directory Presence into what the profile card shows: a label, an icon resource and a
 * validity check. AVAILABLE, BUSY, FOCUS and UNAVAILABLE each get their own label and icon, and
 * any other value falls back to the unknown label and the invalid icon.
 */
package com.atlassian.mobilekit.module.profiles.model

import android.content.Context
import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.profiles.R

/**
 * Maps presence values to display labels and icons
 */

fun Presence.label(context: Context): String {
    val labelRes = when (this) {
        Presence.AVAILABLE -> R.string.profile_card_presence_available
        Presence.BUSY -> R.string.profile_card_presence_busy
        Presence.FOCUS -> R.string.profile_card_presence_focus
        Presence.UNAVAILABLE -> R.string.profile_card_presence_away
        else -> R.string.profile_card_presence_unknown
    }

    return context.getString(labelRes)
}

/**
 * Returns a drawable resource ID rather than a loaded drawable, so no Context is needed here.
 */
fun Presence.icon(): Int {
    return when (this) {
        Presence.AVAILABLE -> R.drawable.ic_presence_online
        Presence.BUSY -> R.drawable.ic_presence_busy
        Presence.FOCUS -> R.drawable.ic_presence_focus
        Presence.UNAVAILABLE -> R.drawable.ic_presence_offline
        else -> R.drawable.ic_presence_invalid
    }
}

fun Presence.isValid() = this != Presence.UNKNOWN
