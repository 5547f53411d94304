package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcelable
import com.atlassian.mobilekit.module.mediaservices.common.util.UUIDUtils
import kotlinx.parcelize.Parcelize

/** Unique identifier to a file. */
@Parcelize
data class FileId(val value: String) : Parcelable, CharSequence by value {
    // Values that are not valid UUIDs are masked in the string form.
    override fun toString(): String = when (UUIDUtils.isValidUuid(value)) {
        true -> value
        // Only toString is masked; value, equality and the delegated CharSequence methods still
        // expose the raw id.
        false -> "UNKNOWN_MEDIA_ID"
    }
}
