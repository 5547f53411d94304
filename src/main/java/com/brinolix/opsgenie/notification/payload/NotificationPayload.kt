/*
 * Common Parcelable base that makes every payload expose its customer identifier.
 */
package com.brinolix.opsgenie.notification.payload

import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.CustomerIdentifier

abstract class NotificationPayload : Parcelable {
    abstract val customerIdentifier: CustomerIdentifier
}
