/*
 * Sends one note text with a list of alert ids to AlertRepository.addNote and emits the
 * repository's pair of notes and OGExceptions with no further filtering.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.AlertNote
import com.brinolix.opsgenie.domain.repository.AlertRepository
import io.reactivex.Single
import javax.inject.Inject

class AddNoteToAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository
) : SingleInteractor<AddNoteToAlertInteractor.Params, Pair<List<AlertNote>, List<OGException>>>() {

    override fun build(params: Params): Single<Pair<List<AlertNote>, List<OGException>>> {
        // Params lists the note first, but the repository takes the ids first.
        return alertRepository.addNote(params.alertIds, params.note)
    }

    data class Params(val note: String, val alertIds: List<String>)
}
