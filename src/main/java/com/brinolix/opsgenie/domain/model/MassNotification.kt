/*
 * Holds a mass-notification message with its service and source.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize makes it Parcelable; entity and incident ids may be null.
 */
@Parcelize
data class MassNotification(
        val message: String,
        val serviceId: String,
        val massSource: String,
        val entityId: String?,
        val incidentId: String?
) : Parcelable
