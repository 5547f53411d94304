/*
 * Declares fetching the escalations for a list of ids in one Single.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.Escalation
import io.reactivex.Single

interface EscalationRepository {
    fun escalationList(ids: List<String>): Single<List<Escalation>>
}
