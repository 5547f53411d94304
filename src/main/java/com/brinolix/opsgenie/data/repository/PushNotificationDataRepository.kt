/*
 * Sends alert actions taken from a push notification (ack, close, mute) and reports a
 * notification's status back to a callback URL. All calls go through one Retrofit-generated
 * PushNotificationApi held for the authenticated scope. Ack and close send the alert id with the
 * same fixed flag and source string, and mute sends only a duration with that source.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.PushNotificationApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.Mute
import com.brinolix.opsgenie.domain.model.PushNotificationStatus
import com.brinolix.opsgenie.domain.repository.PushNotificationRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class PushNotificationDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : PushNotificationRepository {

    /**
     * Each constant pairs an action with the identifier string stored in value.
     */
    enum class PushActionType(val value: String) {
        Ack("ACK_IDENTIFIER"),
        Close("CLOSE_IDENTIFIER"),
        Mute("MUTE_IDENTIFIER")
    }

    private val pushNotificationApi = retrofit.create(PushNotificationApi::class.java)

    override fun ack(alertId: String): Single<Alert> {
        // The false flag and the "REMOTE_NOTIFICATION" source are fixed here, and close sends the
        // same pair.
        return pushNotificationApi.ack(false, alertId, "REMOTE_NOTIFICATION")
    }

    override fun close(alertId: String): Single<Alert> {
        return pushNotificationApi.close(false, alertId, "REMOTE_NOTIFICATION")
    }

    override fun mute(minutes: Int): Single<Mute> {
        // minutes is forwarded with no range or sign check in this layer.
        return pushNotificationApi.mute(minutes, "REMOTE_NOTIFICATION")
    }

    override fun updatePushNotificationStatus(
        callbackUrl: String,
        status: PushNotificationStatus
    ): Completable {
        // The request body is a single-entry map whose "status" key holds the enum's value string,
        // not its constant name.
        val map = mapOf("status" to status.value)
        return pushNotificationApi.updatePushNotificationStatus(callbackUrl, map)
    }
}
