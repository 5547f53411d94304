package com.brinolix.opsgenie.ui.screens.login

import io.reactivex.disposables.Disposable

internal class LoginStartedCallback(
    private val viewModel: LoginViewModel,
    // the view model's own publish, which is not reachable from outside it
    private val publish: (LoginEvent) -> Unit
) : (Disposable) -> Unit {

    /**
     * Marks login as loading first, then asks the view to hide the keyboard.
     */
    override fun invoke(disposable: Disposable) {
        viewModel.setState(SetLoginLoadingState)
        publish(LoginEvent.HideKeyboard)
    }
}
