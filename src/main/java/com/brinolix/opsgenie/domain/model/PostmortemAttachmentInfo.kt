/*
 * Parcelable description of one postmortem attachment: id, file name, content type and size.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostmortemAttachmentInfo(
    val id: String,
    val fileName: String,
    val contentType: String,
    val size: Long,
) : Parcelable
