/*
 * Push notification statuses with lowercase string values; Received is the only one.
 */
package com.brinolix.opsgenie.domain.model

enum class PushNotificationStatus(val value: String) {
    Received("received");

}
