/*
 * Runs the splash screen's startup once the local-auth gate lets the app in. It takes the account
 * from the extras, or else the current or a secondary account. It logs that account in, fetches
 * its user information and hands off to the main or login screen through AuthenticationDelegate.
 * One-off UI actions go to the screen as Command values, and retry dialogs carry lambdas that
 * re-enter the flow. Rx subscriptions are disposed with the view model through onClearDispose, and
 * coroutine delays keep the splash visible before navigating.
 */
package com.brinolix.opsgenie.ui.screens.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtAppEntry
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.util.Optional
import com.brinolix.opsgenie.base.util.extentions.isForceUpdateException
import com.brinolix.opsgenie.base.util.extentions.isInternetConnectionOrTimeoutException
import com.brinolix.opsgenie.domain.interactor.login.ActionSource
import com.brinolix.opsgenie.domain.interactor.login.LoginAndGetUserInformationInteractor
import com.brinolix.opsgenie.domain.manager.WorkerManager
import com.brinolix.opsgenie.domain.model.UserInformation
import com.brinolix.opsgenie.domain.model.region
import com.brinolix.opsgenie.ui.screens.login.ForcedCustomerInfo
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.SingleLiveEvent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val splashExtras: SplashActivity.SplashExtras,
    private val workerManager: WorkerManager,
    private val appLockProvider: AppLockProvider,
    private val accountProvider: AccountProvider,
    private val resourceProvider: ResourceProvider,
    private val authenticationDelegate: AuthenticationDelegate,
    private val loginAndGetUserInformationInteractor: LoginAndGetUserInformationInteractor
) : RxViewModel(), Initializer, LocalAuthExtAppEntry {

    /**
     * Instructions for the screen to carry out; ShowRetryDialog's callbacks run back into this
     * view model, so choosing retry or cancel restarts part of the authentication flow.
     */
    sealed class Command {
        object Finish : Command()
        class ShowUpdateAppDialog(val message: String) : Command()
        class StartLocalAuth(val localAuthApi: LocalAuthModuleApi) : Command()
        class ShowRetryDialog(
            val message: String,
            val onRetry: () -> Unit,
            val onCancel: () -> Unit
        ) : Command()
    }

    /**
     * Values are assigned with .value, which LiveData only allows on the main thread; that is why
     * every Rx chain below switches to AndroidSchedulers.mainThread() before its handlers run.
     */
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * The gate receives this object as its LocalAuthExtAppEntry, so the overrides below are the
     * hooks it uses to continue, finish or ask for local authentication.
     */
    private val appEntryGate = LocalAuthAppEntryGate(this, appLockProvider)

    override fun onCreate() {
        // Cancels any queued unique work with this name before startup begins, then starts the
        // local-auth check that leads into the rest of the flow.
        workerManager.cancelUniqueWork("unique_oauth_token_update_work")
        appEntryGate.checkLocalAuth()
    }

    override fun proceedFlow() {
        checkExtras()
    }

    override fun finishFlow() {
        _command.value = Command.Finish
    }

    override fun startLocalAuth(localAuthApi: LocalAuthModuleApi) {
        _command.value = Command.StartLocalAuth(localAuthApi)
    }

    /**
     * The screen passes the result code from the local-auth screen it launched for StartLocalAuth
     * back to the gate.
     */
    fun processLocalAuthResult(resultCode: Int) {
        appEntryGate.processLocalAuthResult(resultCode)
    }

    /**
     * An account in the extras wins over the stored ones. Retries from handleError also come back
     * here and re-read the same extras.
     */
    private fun checkExtras() {
        if (splashExtras.account != null) {
            authenticateWithAccount(splashExtras.account)
        } else {
            authenticateWithCurrentAccount()
        }
    }

    private fun authenticateWithAccount(account: Account) {
        // Every navigation from this screen asks for the current activity to be destroyed; the
        // other paths pass true directly.
        val shouldDestroyCurrentActivity = true
        // When switching accounts, no login call is made: main is requested with null user
        // information after the minimum visible delay.
        if (splashExtras.openedForChangingAccount) {

            withDelay {
                authenticationDelegate.requestMain(
                    account,
                    null,
                    splashExtras.navigationPayload,
                    shouldDestroyCurrentActivity
                )
            }
        } else {
            // Only a logged-in account is logged in and queried for user information; errors are
            // routed to handleError like those of the current-account path.
            if (account.isLoggedIn) {
                loginAndGetUserInformationInteractor.execute(
                    LoginAndGetUserInformationInteractor.Params(account, ActionSource.APPLICATION)
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        this::requestMainWithAccountUserInformation,
                        this::handleError
                    )
                    .onClearDispose()
            } else {
                // A logged-out account goes to login prefilled with its username, customer name
                // and region, along with the re-login message.
                withDelay {
                    authenticationDelegate.requestLogin(
                        ForcedCustomerInfo(
                            account.username, account.customer.name,
                            account.customer.region
                        ),
                        splashExtras.navigationPayload,
                        resourceProvider.getString(R.string.please_relogin_to_continue),
                        shouldDestroyCurrentActivity
                    )
                }
            }
        }
    }

    private fun authenticateWithCurrentAccount() {
        accountProvider.getCurrentAccount()
            .flatMap {
                when (it) {
                    Optional.Empty -> accountProvider.getSecondaryAccount(null, null)
                    is Optional.Value -> Single.just(it)
                }
            }
            .flatMap {
                // Unwraps the Optional to a plain Account, so the login step only ever receives a
                // real account.
                when (it) {
                    // No account available: fail after a short delay
                    Optional.Empty -> Completable.timer(1, TimeUnit.SECONDS)
                        .toSingle<Account> {
                            throw OGException("Account not found.")
                        }
                    is Optional.Value -> Single.just(it.value)
                }
            }
            .flatMap { account ->
                loginAndGetUserInformationInteractor.execute(
                    LoginAndGetUserInformationInteractor.Params(account, ActionSource.APPLICATION)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::requestMainWithAccountUserInformation,
                this::handleError
            )
            .onClearDispose()
    }

    /**
     * The pair holds the account first and its user information second.
     */
    private fun requestMainWithAccountUserInformation(accountUserInformation: Pair<Account, UserInformation>) {
        authenticationDelegate.requestMain(
            accountUserInformation.first,
            accountUserInformation.second,
            splashExtras.navigationPayload,
            true
        )
    }

    private fun handleError(throwable: Throwable) {
        // The branches are checked in order and only the first match runs, so a force-update error
        // takes priority over a connection error.
        when {
            throwable.isForceUpdateException() -> {
                _command.value = Command.ShowUpdateAppDialog(throwable.localizedMessage)
            }

            throwable.isInternetConnectionOrTimeoutException() -> {
                // Retry restarts from checkExtras, so the whole account choice is made again;
                // cancel finishes the screen.
                _command.value = Command.ShowRetryDialog(
                    throwable.localizedMessage,
                    onRetry = {
                        checkExtras()
                    },
                    onCancel = {
                        _command.value = Command.Finish
                    })
            }

            throwable is AccountProvider.AccountInitException -> {
                // Retry repeats the flow for the account that failed to initialise; cancel logs
                // that account out and then falls back to the current-account path.
                _command.value = Command.ShowRetryDialog(
                    throwable.localizedMessage,
                    onRetry = {
                        authenticateWithAccount(throwable.account)
                    },
                    onCancel = {
                        accountProvider.logoutFromAccount(throwable.account)
                            .subscribe {
                                authenticateWithCurrentAccount()
                            }.onClearDispose()
                    }
                )
            }

            throwable is AccountProvider.AccountExpiredException -> {
                // An expired account goes to login prefilled with its details, showing the
                // exception's message.
                authenticationDelegate.requestLogin(
                    ForcedCustomerInfo(
                        throwable.account.username,
                        throwable.account.customer.name,
                        throwable.account.customer.region
                    ),
                    splashExtras.navigationPayload,
                    throwable.localizedMessage,
                    true
                )
            }
            else -> {
                // For any other error, login opens with no prefilled customer and clears all
                // sessions.
                authenticationDelegate.requestLogin(
                    forcedCustomerInfo = null,
                    navigationPayload = splashExtras.navigationPayload,
                    clearAllSessions = true
                )
            }
        }
    }

    companion object {

        private const val MINIMUM_SCREEN_VISIBLE_DURATION = 500L

        /**
         * Runs block on viewModelScope after the delay (500 ms by default); if the view model is
         * cleared first, the coroutine is cancelled and block never runs.
         */
        private fun ViewModel.withDelay(durationInMillis: Long = MINIMUM_SCREEN_VISIBLE_DURATION, block: () -> Unit) {
            viewModelScope.launch {
                delay(durationInMillis)
                block()
            }
        }
    }
}
