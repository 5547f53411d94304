package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An occurrence key is a string that forms, alongside an identifier, a unique identifier of the file
 * within a collection.
 */
@Parcelize
data class OccurrenceKey(val value: String) : CharSequence by value, Parcelable {
    /**
     * Returns the bare key instead of the data-class OccurrenceKey(value=...) form.
     */
    override fun toString(): String = value
}
