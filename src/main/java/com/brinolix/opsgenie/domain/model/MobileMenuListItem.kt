/*
 * Menu entry whose type is read from the JSON "id" key.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.Json

data class MobileMenuListItem(val displayName: String, @Json(name = "id") val type: MobileMenuListItemType)
