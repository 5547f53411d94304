/*
 * Closes one alert from a push notification for a chosen account, following the same steps as the
 * ack interactor. It builds an account-specific repository, leaves a breadcrumb with the alert id,
 * and then returns the repository's close Single, which yields an Alert.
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

class PushCloseAlertInteractor @Inject constructor(
    private val authenticatedRetrofitCreator: AuthenticatedRetrofitFactory
) : SingleInteractor<PushCloseAlertInteractor.Params, Alert>() {

    override fun build(params: Params): Single<Alert> {
        // A new repository is built on each call to build, so calls for different accounts never
        // share a repository instance here.
        val repository = PushNotificationDataRepository(authenticatedRetrofitCreator.create(params.account))
        UserErrorEventLogger(params.account).recordBreadcrumb(
            "Close alert via Notification",
            mapOf("alertId" to params.alertId)
        )
        return repository.close(params.alertId)
    }

    data class Params(val alertId: String, val account: Account)
}
