/*
 * Wraps a collection name string as a parcelable, delegating CharSequence to it.
 */
package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectionName(val value: String) : Parcelable, CharSequence by value {
    override fun toString(): String = value
}
