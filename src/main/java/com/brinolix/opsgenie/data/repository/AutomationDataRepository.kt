/*
 * Fetches and runs automation actions for alerts through an AutomationApi built from the
 * authenticated Retrofit. Fetching passes the result straight through. Execution reads the
 * response body and turns it into a Completable, so a request that reaches the server but reports
 * failure still reaches subscribers as an error.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.AutomationApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.AutomationAction
import com.brinolix.opsgenie.domain.model.ExecuteAutomationActionRequest
import com.brinolix.opsgenie.domain.repository.AutomationRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class AutomationDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit,
) : AutomationRepository {

    private val automationApi = retrofit.create(AutomationApi::class.java)

    override fun getAutomationAction(alertId: String, action: String): Single<AutomationAction> {
        // The API takes the action before the alert id, the reverse of this method's parameter
        // order.
        return automationApi.getAutomationAction(action, alertId)
    }

    override fun executeAutomationAction(action: String, request: ExecuteAutomationActionRequest): Completable {
        return automationApi.executeAutomationAction(action, request)
            .flatMapCompletable {
                // A body with success false becomes an OGException that carries the server
                // message, or a generic message when that message is null.
                if (it.success) Completable.complete()
                else Completable.error(OGException(it.message ?: "An error occurred. Please try again later."))
            }
    }
}
