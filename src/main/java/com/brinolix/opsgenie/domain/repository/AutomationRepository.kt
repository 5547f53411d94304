/*
 * Declares looking up an automation action for an alert id and action name, and running an action
 * with a request object. Running it reports only completion or an error.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.AutomationAction
import com.brinolix.opsgenie.domain.model.ExecuteAutomationActionRequest
import io.reactivex.Completable
import io.reactivex.Single

interface AutomationRepository {

    fun getAutomationAction(alertId: String, action: String): Single<AutomationAction>

    fun executeAutomationAction(
        action: String,
        request: ExecuteAutomationActionRequest
    ): Completable
}
