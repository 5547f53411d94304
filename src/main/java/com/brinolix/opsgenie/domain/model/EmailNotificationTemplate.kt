/*
 * Parcelable value holding an email template's id, name and default flag.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailNotificationTemplate(
    val isDefault: Boolean,
    val templateId: String,
    val templateName: String
) : Parcelable
