/*
 * Error handler for loading conference call setups: unlike HandleConferenceCallSetupsResponse, it
 * shows the error even when it is a not-found one, and it leaves the stored setups unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage

internal class ShowConferenceCallSetupsError(private val viewModel: AlertDetailInfoViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.geniebar.show(GeniebarMessage.Error(throwable.getSafeLocalizedMessage()))
    }
}
