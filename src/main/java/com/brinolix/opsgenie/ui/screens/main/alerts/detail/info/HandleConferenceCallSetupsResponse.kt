/*
 * Applies a conference call setup response: the returned setups are stored even when errors come
 * with them, and then each error is reported on its own in the geniebar.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.base.util.extentions.isNotFoundException
import com.brinolix.opsgenie.domain.interactor.conference.GetAllVideoConferenceCallSetupsInteractor

internal class HandleConferenceCallSetupsResponse(private val viewModel: AlertDetailInfoViewModel) :
    Function1<GetAllVideoConferenceCallSetupsInteractor.Response, Unit> {
    override fun invoke(response: GetAllVideoConferenceCallSetupsInteractor.Response) {
        val (conferenceCallSetups, errors) = response
        viewModel.setState(SetConferenceCallSetups(conferenceCallSetups))
        errors.forEach {
            // Not-found errors are skipped silently, so errors [not found, timeout] produce one
            // message, for the timeout.
            if (it.isNotFoundException().not()) {
                viewModel.geniebar.show(GeniebarMessage.Error(it.getSafeLocalizedMessage()))
            }
        }
    }
}
