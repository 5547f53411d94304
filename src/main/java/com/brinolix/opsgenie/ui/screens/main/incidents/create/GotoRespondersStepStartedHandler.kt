/*
 * Takes a Disposable, ignores it and sets userInteractionEnabled to false. Nothing in this handler
 * sets it back to true.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import io.reactivex.disposables.Disposable

internal class GotoRespondersStepStartedHandler(
    private val viewModel: CreateIncidentViewModel
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        viewModel.setState { copy(userInteractionEnabled = false) }
    }

}
