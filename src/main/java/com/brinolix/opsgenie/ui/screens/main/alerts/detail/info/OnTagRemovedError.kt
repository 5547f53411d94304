/*
 * Shows an error geniebar when tag removal fails. The throwable's safeLocalizedMessage is appended
 * to a fixed prefix, and the state is left untouched.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage

internal class OnTagRemovedError(private val viewModel: AlertDetailInfoViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.geniebar.show(GeniebarMessage.Error("Failed to remove tag. ${it.safeLocalizedMessage}"))
    }
}
