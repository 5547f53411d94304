/*
 * Moshi adapter that converts an attachment type string to AttachmentType through getType, and
 * writes a type back as its value string.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.AttachmentType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AttachmentTypeAdapter {

    @FromJson
    fun fromJson(type: String): AttachmentType? {
        return AttachmentType.getType(type)
    }

    @ToJson
    fun toJson(type: AttachmentType?): String? {
        return type?.value
    }
}
