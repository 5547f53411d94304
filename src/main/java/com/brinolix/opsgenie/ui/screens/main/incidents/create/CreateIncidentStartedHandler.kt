/*
 * Takes a Disposable, ignores it and sets userInteractionEnabled to false. The failed and
 * succeeded handlers set it back to true.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import io.reactivex.disposables.Disposable

internal class CreateIncidentStartedHandler(
    private val viewModel: CreateIncidentViewModel
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        viewModel.setState { copy(userInteractionEnabled = false) }
    }

}
