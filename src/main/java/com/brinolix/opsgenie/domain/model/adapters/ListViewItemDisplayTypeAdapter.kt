/*
 * Moshi adapter for ListViewItemDisplayType: fromJson returns a non-null type from getType, while
 * toJson also accepts null and writes null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ListViewItemDisplayTypeAdapter {
    @FromJson
    fun fromJson(type: String): ListViewItemDisplayType = ListViewItemDisplayType.getType(type)

    @ToJson
    fun toJson(type: ListViewItemDisplayType?): String? = type?.value
}
