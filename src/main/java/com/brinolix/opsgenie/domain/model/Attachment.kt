/*
 * Mutable, parcelable attachment entry; type is nullable, matching the null that
 * AttachmentType.getType returns for unknown strings.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachment(
    var type: AttachmentType?,
    var insertedAtFormatted: String,
    var name: String,
    var url: String
) : Parcelable
