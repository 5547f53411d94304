/*
 * Parcelable pair of a qualifier string and the PostmortemIdentifierType that classifies it.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostmortemIdentifier(
    val qualifier: String,
    val type: PostmortemIdentifierType,
) : Parcelable
