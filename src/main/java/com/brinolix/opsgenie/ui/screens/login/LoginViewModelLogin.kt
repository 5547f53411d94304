/*
 * Starts a login request from the current state. It picks a credential, builds the interactor
 * parameters and subscribes to the interactor's result. An explicit token wins over the typed
 * password, and a password-or-token login is chosen ahead of a local-account-id login. The
 * subscription is added to the view model's composite disposable and observed on the Android main
 * thread. LoginStartedCallback, AccountCallback and LoginErrorCallback handle the start, the
 * success and the failure. When no credential exists, it logs an error, shows a generic message
 * and sends no request.
 */
package com.brinolix.opsgenie.ui.screens.login

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.domain.interactor.login.ActionSource
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LoginViewModelLogin(
    private val token: String?,
    private val atlassianLocalAuthId: String?,
    private val viewModel: LoginViewModel
) : (LoginState) -> Unit {

    override fun invoke(currentState: LoginState) {
        // A non-null token wins even when it is empty. An empty typed password becomes null, so it
        // cannot select the password branch.
        val password = token ?: currentState.password.takeIf { it.isNotEmpty() }
        val customerName = currentState.customerName.takeIf { it.isNotEmpty() }

        val params: LoginInteractor.Params = when {
            // useToken is true only when the value came from token, and atlassianLocalAuthId is
            // passed here too, even when it is null.
            password != null -> LoginInteractor.Params.WithPasswordOrToken(
                email = currentState.email,
                password = password,
                useToken = token != null,
                customerName = customerName,
                realm = currentState.realmHeader,
                region = currentState.region,
                actionSource = ActionSource.APPLICATION,
                localAccountId = atlassianLocalAuthId
            )

            atlassianLocalAuthId != null -> LoginInteractor.Params.WithLocalAccountId(
                email = currentState.email,
                realm = currentState.realmHeader,
                region = currentState.region,
                customerName = customerName,
                localAccountId = atlassianLocalAuthId
            )

            // No credential of any kind is available: report it and show a generic error.
            else -> {
                viewModel.errorEventLogger.logError(
                    "All of password, token, and localAuthId are either empty or null!",
                    extras = mapOf(
                        "authType" to (currentState.authType?.value ?: ""),
                        "region" to (if (currentState.region is Region.Sandbox) "Sandbox" else currentState.region.name)
                    )
                )
                viewModel.geniebar.show(
                    GeniebarMessage.Error(
                        viewModel.resourceProvider.getString(R.string.an_error_occurred)
                    )
                )
                return
            }
        }

        // LoginStartedCallback runs on subscription, before any result. Both result callbacks get
        // this currentState snapshot, not any later edits.
        viewModel.compositeDisposable += viewModel.loginInteractor.execute(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LoginStartedCallback(viewModel, viewModel::publish))
            .safeSubscribe(
                onSuccess = AccountCallback(viewModel, token, atlassianLocalAuthId, currentState),
                onError = LoginErrorCallback(viewModel, token, atlassianLocalAuthId, currentState),
            )
    }
}
