/*
 * Acknowledges one alert from a push notification on behalf of a chosen account. build creates a
 * repository over a Retrofit made for that account and leaves a breadcrumb tagged with the alert
 * id. It then hands back the repository's ack Single, which yields the updated Alert.
 */
package com.brinolix.opsgenie.domain.interactor.pushnotification

import com.brinolix.opsgenie.base.external.logging.error.UserErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.data.repository.PushNotificationDataRepository
import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import io.reactivex.Single
import javax.inject.Inject

class PushAckAlertInteractor @Inject constructor(
    private val authenticatedRetrofitCreator: AuthenticatedRetrofitFactory
) : SingleInteractor<PushAckAlertInteractor.Params, Alert>() {

    override fun build(params: Params): Single<Alert> {
        val repository = PushNotificationDataRepository(authenticatedRetrofitCreator.create(params.account))
        // The breadcrumb is written as soon as build runs, before anything subscribes to the
        // returned Single or it completes.
        UserErrorEventLogger(params.account).recordBreadcrumb(
            "Ack alert via Notification",
            mapOf("alertId" to params.alertId)
        )
        return repository.ack(params.alertId)
    }

    data class Params(val alertId: String, val account: Account)
}
