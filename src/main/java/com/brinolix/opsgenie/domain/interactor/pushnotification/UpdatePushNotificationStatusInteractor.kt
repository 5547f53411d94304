/*
 * Reports a new status for a push notification to the backend by its callback URL. Unlike the
 * alert interactors, it takes no Account. The repository runs over the app-wide Retrofit injected
 * under the AppRetrofit qualifier, and the Completable signals only success or failure, with no
 * value.
 */
package com.brinolix.opsgenie.domain.interactor.pushnotification

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.data.repository.PushNotificationDataRepository
import com.brinolix.opsgenie.di.qualifier.AppRetrofit
import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.model.PushNotificationStatus
import com.brinolix.opsgenie.domain.repository.PushNotificationRepository
import io.reactivex.Completable
import javax.inject.Inject
import retrofit2.Retrofit

class UpdatePushNotificationStatusInteractor @Inject constructor(
    @AppRetrofit private val retrofit: Retrofit
) : CompletableInteractor<UpdatePushNotificationStatusInteractor.Params>() {

    public override fun build(params: Params): Completable {
        val repository: PushNotificationRepository = PushNotificationDataRepository(retrofit)
        // Logged through the static ErrorEventLogger rather than a per-account
        // UserErrorEventLogger. The status is recorded by its enum name alongside the callback
        // URL.
        ErrorEventLogger.recordBreadcrumb(
            "Updating push notification status",
            mapOf("callbackUrl" to params.callbackUrl, "status" to params.pushNotificationStatus.name)
        )
        return repository.updatePushNotificationStatus(
            params.callbackUrl,
            params.pushNotificationStatus
        )
    }

    data class Params(val callbackUrl: String, val pushNotificationStatus: PushNotificationStatus)
}
