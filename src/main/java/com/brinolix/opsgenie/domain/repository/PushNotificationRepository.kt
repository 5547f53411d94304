/*
 * Declares push-notification actions as RxJava sources: ack and close emit the updated Alert, mute
 * emits a Mute for five minutes unless told otherwise, and status updates to a callback URL only
 * complete or fail.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.Mute
import com.brinolix.opsgenie.domain.model.PushNotificationStatus
import io.reactivex.Completable
import io.reactivex.Single

interface PushNotificationRepository {
    fun ack(alertId: String): Single<Alert>
    fun close(alertId: String): Single<Alert>
    fun mute(minutes: Int = 5): Single<Mute>
    fun updatePushNotificationStatus(callbackUrl: String, status: PushNotificationStatus): Completable
}
