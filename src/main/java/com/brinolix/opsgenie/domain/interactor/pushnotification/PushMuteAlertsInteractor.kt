/*
 * Mutes alerts for a chosen account for a number of minutes and reports, as a string, when the
 * mute ends.
 */
package com.brinolix.opsgenie.domain.interactor.pushnotification

import com.brinolix.opsgenie.base.external.logging.error.UserErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.data.repository.PushNotificationDataRepository
import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import io.reactivex.Single
import javax.inject.Inject

class PushMuteAlertsInteractor @Inject constructor(
    private val authenticatedRetrofitCreator: AuthenticatedRetrofitFactory
) : SingleInteractor<PushMuteAlertsInteractor.Params, String>() {

    override fun build(params: Params): Single<String> {
        val repository = PushNotificationDataRepository(authenticatedRetrofitCreator.create(params.account))
        // This breadcrumb carries no data map, so neither the minute count nor any id is recorded.
        UserErrorEventLogger(params.account).recordBreadcrumb("Mute alerts via Notification")
        // The repository's result is reduced to its formattedMuteUntil text, so callers get only
        // that string and not the full response.
        return repository.mute(params.minutes).map { it.formattedMuteUntil }
    }

    /**
     * If minutes is left out, the mute lasts 5 minutes. The value goes to the repository as given.
     */
    data class Params(val minutes: Int = 5, val account: Account)
}
