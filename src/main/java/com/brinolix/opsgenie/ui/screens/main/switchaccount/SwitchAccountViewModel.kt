/*
 * Drives the screen that lists the user's accounts across customers and switches to one of them.
 * On creation it logs an analytics event, zips remote accounts with locally stored ones into
 * state, then publishes ShowAccountList or NavigateToBack. When an account is picked, the screen
 * closes if it is the current customer and asks for confirmation if a picture-in-picture screen is
 * active. Otherwise it looks up the stored account: a logged-in one is re-authenticated and handed
 * to the authentication delegate, and any other outcome opens login or the splash. The
 * ongoingRequest state flag is raised while the list loads or a login runs, and cleared on success
 * and on failure.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.optionalSubscribe
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.login.ActionSource
import com.brinolix.opsgenie.domain.interactor.login.LoginAndGetUserInformationInteractor
import com.brinolix.opsgenie.domain.interactor.user.GetRemoteAccountsInteractor
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.ui.screens.login.ForcedCustomerInfo
import com.brinolix.opsgenie.ui.screens.login.forcedCustomerInfo
import com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics.SwitchAccountAnalyticsTracker
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenie.savedstate.SavedStatePersistor
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.parcelize.Parcelize

/**
 * currentAccount is the account in use when the screen opened; its username scopes every local
 * lookup, and its customer id marks which list entry is current.
 */
class SwitchAccountViewModel @AssistedInject constructor(
    initialState: SwitchAccountState,
    @Assisted savedState: SavedStateHandle,
    private val pipManager: PiPManager,
    private val currentAccount: Account,
    private val accountProvider: AccountProvider,
    private val resourceProvider: ResourceProvider,
    private val authenticationDelegate: AuthenticationDelegate,
    private val getRemoteAccountsInteractor: GetRemoteAccountsInteractor,
    private val loginAndGetUserInformationInteractor: LoginAndGetUserInformationInteractor,
    private val switchAccountAnalyticsTracker: SwitchAccountAnalyticsTracker
) : StateGenieViewModel<SwitchAccountState, SwitchAccountViewModel.SwitchAccountEvent>(
    initialState = initialState,
    savedStatePersistor = SavedStatePersistor(savedState)
), Initializer {

    /**
     * The analytics event is logged before the load starts; the load result alone decides whether
     * the list is ever shown.
     */
    override fun onCreate() {
        switchAccountAnalyticsTracker.switchAccountModal()
        loadAccountList()
    }

    fun onAccountSelected(customerId: String) {
        // The id is matched against the loaded list in state; an id not in it, such as when the
        // list is still empty, falls through to NavigateToBack.
        withState { state ->
            state.accounts.find { it.customerId == customerId }?.let { selectedAccount ->
                switchAccountAnalyticsTracker.clickedAccount(selectedAccount.customerId)

                // Choosing the customer already in use only closes the screen, with no
                // re-authentication.
                if (selectedAccount.customerId == currentAccount.customer.id) {
                    publish(SwitchAccountEvent.NavigateToBack())

                } else if (pipManager.getActivePiPScreenType() != null) {
                    // Only the customer id travels with the event, so onUserConfirmedEndingPiP can
                    // look the account up again in state.
                    publish(SwitchAccountEvent.ShowConfirmationDialogForEndingPiP(customerId))

                } else {
                    findAccountFromDbAndTryToAuthenticate(selectedAccount.customerId, selectedAccount.toForcedCustomer())
                }
            } ?: publish(SwitchAccountEvent.NavigateToBack())
        }
    }

    /**
     * Unlike onAccountSelected, this skips the current-account and picture-in-picture checks and
     * goes straight to the stored-account lookup.
     */
    fun onUserConfirmedEndingPiP(customerId: String) {
        withState { state ->
            state.accounts.find { it.customerId == customerId }?.let { selectedAccount ->
                findAccountFromDbAndTryToAuthenticate(selectedAccount.customerId, selectedAccount.toForcedCustomer())

            } ?: publish(SwitchAccountEvent.NavigateToBack())
        }
    }

    fun onUserDeniedEndingPiP() {
        publish(SwitchAccountEvent.NavigateToBack())
    }

    private fun loadAccountList() {
        // Both sources are Singles combined by zip, so a failure in either one reaches the error
        // branch below and closes the screen with that error's message.
        val remoteAccounts = getRemoteAccountsInteractor.execute(None)
        val localAccounts = accountProvider.getAccountsWithUserName(currentAccount.username)
        // Combine each remote account with the login state of its locally stored counterpart
        compositeDisposable += Single.zip(localAccounts, remoteAccounts) { local, remote ->
            remote.map { remoteAccount ->
                val localAccount = local.find { it.customer.id == remoteAccount.customerId }
                // The result follows remote order and size; a remote account with no local match
                // is marked not logged in. For example, remote [A, B] with local [B logged in]
                // gives A false and B true.
                AccountWithRemote(
                    username = currentAccount.username,
                    fullName = remoteAccount.userFullName,
                    isCurrent = currentAccount.customer.id == remoteAccount.customerId,
                    isLoggedIn = localAccount?.isLoggedIn ?: false,
                    customerId = remoteAccount.customerId,
                    customerName = remoteAccount.customerName,
                    customerBaseUrl = remoteAccount.customerBaseUrl
                )
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(ongoingRequest = true) } }
            .safeSubscribe({
                setState { copy(ongoingRequest = false, accounts = it) }
                // An empty remote list still updates state but closes the screen without an error
                // message.
                if (it.isNotEmpty()) {
                    publish(SwitchAccountEvent.ShowAccountList)
                } else {
                    publish(SwitchAccountEvent.NavigateToBack())
                }
            }, {
                setState { copy(ongoingRequest = false) }
                // localizedMessage can be null, in which case the event looks the same as a plain
                // close.
                publish(SwitchAccountEvent.NavigateToBack(it.localizedMessage))
            })
    }

    /**
     * The optionalSubscribe callbacks cover three outcomes. A logged-in stored account is
     * re-authenticated. A logged-out one, or the onFailureData path, opens login for the selected
     * customer. An error is tracked and the splash is requested instead of closing the screen.
     */
    private fun findAccountFromDbAndTryToAuthenticate(customerId: String, forcedCustomerInfo: ForcedCustomerInfo) {
        compositeDisposable += accountProvider.getAccountWithUsernameAndCustomerId(currentAccount.username, customerId)
            .observeOn(AndroidSchedulers.mainThread())
            .optionalSubscribe(onSuccessData = {
                if (it.isLoggedIn) {
                    authenticateWithAccount(it)
                } else {
                    navigateToLogin(forcedCustomerInfo)
                }
            }, onFailureData = {
                navigateToLogin(forcedCustomerInfo)
            }, onError = {
                switchAccountAnalyticsTracker.failedSwitchAccount(it)
                authenticationDelegate.requestSplash()
            })
    }

    private fun authenticateWithAccount(account: Account) {
        // On success the result is destructured into the logged-in account and its user
        // information and passed on with a null third argument; no screen event is published on
        // that path.
        compositeDisposable += loginAndGetUserInformationInteractor.execute(LoginAndGetUserInformationInteractor.Params(account, ActionSource.REMOTE_NOTIFICATION))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(ongoingRequest = true) } }
            .subscribe({ (loggedInAccount, userInformation) ->
                setState { copy(ongoingRequest = false) }
                authenticationDelegate.requestSplashToChangeAccount(loggedInAccount, userInformation, null)
            }, {
                switchAccountAnalyticsTracker.failedSwitchAccount(it)
                setState { copy(ongoingRequest = false) }
                // An expired account reopens login with the notice text; any other error closes
                // the screen with the error's message.
                if (it is AccountProvider.AccountExpiredException) {
                    navigateToLogin(account.forcedCustomerInfo, resourceProvider.getString(R.string.account_problem_login_notice))
                } else {
                    publish(SwitchAccountEvent.NavigateToBack(it.localizedMessage))
                }
            })
    }

    /**
     * clearAllSessions and openingFromSwitchAccount are fixed to true for every call from this
     * screen, and NavigateToBack follows so the modal closes after the login request.
     */
    private fun navigateToLogin(forcedCustomerInfo: ForcedCustomerInfo, errorMessage: String? = null) {
        authenticationDelegate.requestLogin(
            forcedCustomerInfo,
            errorMessage = errorMessage,
            clearAllSessions = true,
            openingFromSwitchAccount = true
        )
        publish(SwitchAccountEvent.NavigateToBack())
    }

    /**
     * These are one-off signals to the screen: close with an optional message, show the loaded
     * list, or ask before ending picture-in-picture for the given customer.
     */
    sealed class SwitchAccountEvent : Event {
        data class NavigateToBack(val errorMessage: String? = null) : SwitchAccountEvent()
        object ShowAccountList : SwitchAccountEvent()
        data class ShowConfirmationDialogForEndingPiP(val customerId: String) : SwitchAccountEvent()
    }

    /**
     * The region comes from the customer's base URL through Region.getType, and the username is
     * the one stored when the list was built.
     */
    private fun AccountWithRemote.toForcedCustomer() =
        ForcedCustomerInfo(username, customerName, Region.getType(customerBaseUrl))

    @Parcelize
    data class AccountWithRemote(
        val username: String,
        val fullName: String,
        val isCurrent: Boolean,
        val isLoggedIn: Boolean,
        val customerId: String,
        val customerName: String,
        val customerBaseUrl: String,
    ) : Parcelable

    /**
     * Only the SavedStateHandle is supplied when the factory creates the view model; every other
     * constructor argument is injected.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<SwitchAccountViewModel>
}
