/*
 * Parcelable relation kind with a value, a label and an order that Moshi reads from the
 * displayOrder JSON key, defaulting to 0.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntityLinkingEntityRelationType(
    val value: String,
    val label: String,
    @Json(name = "displayOrder") val order: Int = 0
) : Parcelable {
    companion object {
        /**
         * Its order of -1 is below the default of 0.
         */
        val RELATION_TYPE_ESCALATED_BY = EntityLinkingEntityRelationType("escalated-by", "escalated by", -1)
    }
}
