/*
 * Fetches realm info for the state's email and region, plus the customer name when enabled, and
 * hands the result or the error to the view model on the main thread.
 */
package com.brinolix.opsgenie.ui.screens.login

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers

internal class AuthenticationTypeAction(private val withCustomer: Boolean, private val viewModel: LoginViewModel) :
    (LoginState) -> Unit {

    override fun invoke(state: LoginState) {
        // Without a customer, an empty name is sent and is also passed on to handleRealmInfo.
        val customerName = if (withCustomer) state.customerName else ""
        // Adding the subscription to the view model's disposables means disposing them stops a
        // pending request.
        viewModel.compositeDisposable += viewModel.getRealmInfo(state.email, customerName, state.region)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                viewModel.handleRealmInfo(state, info, customerName)
            }, { error ->
                viewModel.handleFailure(error)
            })
    }
}
