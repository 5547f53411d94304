/*
 * Parcelable audience settings keyed by id; stakeholder sharing defaults to on, while the
 * description and message default to null.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Audience(
    val id: String,
    val enableStakeholder: Boolean = true,
    val stakeholderDescription: String? = null,
    val stakeholderMessage: String? = null
) : Parcelable
