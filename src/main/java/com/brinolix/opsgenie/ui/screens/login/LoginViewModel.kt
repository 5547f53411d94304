/*
 * Runs a multi-step sign-in screen: an email, an optional customer name, a realm lookup, then an
 * authentication-type lookup that leads to a password step, a browser SSO step or an Atlassian
 * OAuth step, ending in a user-information fetch that hands off to the main screen. All screen
 * data lives in LoginState and changes only through setState with LoginState actions; withState
 * reads a snapshot of it. One-off UI work such as opening URLs, hiding the keyboard or leaving the
 * screen is sent through publish as LoginEvent values. The current step is also pushed to the step
 * LiveData. onCreate must run first so the local-auth gate can call proceedFlow, which sets up the
 * first visible step.
 */
package com.brinolix.opsgenie.ui.screens.login

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtAppEntry
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.data.remote.exception.OGExceptionType
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.login.GetAuthenticationTypeInteractor
import com.brinolix.opsgenie.domain.interactor.login.GetProviderTokenForAtlassianOAuthInteractor
import com.brinolix.opsgenie.domain.interactor.login.GetRealmInfoInteractor
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager
import com.brinolix.opsgenie.domain.model.AuthenticationInfo
import com.brinolix.opsgenie.domain.model.AuthenticationType
import com.brinolix.opsgenie.domain.model.RealmInfo
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.savedstate.SavedStatePersistor
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale
import java.util.UUID

/**
 * View model for the login screen, built by the assisted Factory at the end so the
 * SavedStateHandle can be passed in at creation; the state is persisted through that handle.
 * proceedFlow, finishFlow and startLocalAuth are the LocalAuthExtAppEntry callbacks for the gate,
 * which is built with this view model.
 */
class LoginViewModel @AssistedInject constructor(
    initialState: LoginState,
    private val loginExtras: LoginActivity.LoginExtras,
    internal val loginInteractor: LoginInteractor,
    internal val errorEventLogger: ErrorEventLogger,
    @Assisted private val savedState: SavedStateHandle,
    private val authApi: AuthApi,
    private val appLockProvider: AppLockProvider,
    private val authenticationDelegate: AuthenticationDelegate,
    private val opsgenieDevicePolicyManager: OpsgenieDevicePolicyManager,
    internal val anonymousLoginAnalyticTracker: AnonymousLoginAnalyticTracker,
    internal val resourceProvider: ResourceProvider,
    private val getRealmInfoInteractor: GetRealmInfoInteractor,
    private val getUserInformationInteractor: GetUserInformationInteractor,
    private val getAuthenticationTypeInteractor: GetAuthenticationTypeInteractor,
    private val getProviderTokenForAtlassianOAuthInteractor: GetProviderTokenForAtlassianOAuthInteractor,
    private val geniebarProvider: GeniebarProvider,
    private val realmCheckerConfigProvider: RealmCheckerConfigProvider,
) : StateGenieViewModel<LoginState, LoginEvent>(initialState, SavedStatePersistor(savedState)),
    GeniebarProvider by geniebarProvider,
    Initializer,
    LocalAuthExtAppEntry {

    /**
     * Written only by moveToStep, so it always matches the currentStep stored in state.
     */
    private val _step = SingleLiveEvent<LoginStep>()
    val step: LiveData<LoginStep> = _step

    /**
     * Built with this view model as its entry, so its local-auth check reports back through
     * proceedFlow, finishFlow or startLocalAuth.
     */
    private val appEntryGate = LocalAuthAppEntryGate(this, appLockProvider)

    override fun onCreate() {
        // The local-auth check runs before anything else, so the login steps are set up only
        // through the gate's callbacks.
        appEntryGate.checkLocalAuth()

        // drop(1) skips the first value the flow emits, so the "username updated" message appears
        // only for later changes. The collection is tied to viewModelScope and ends with the view
        // model.
        opsgenieDevicePolicyManager.enforcedEmailFlow
            .drop(1)
            .onEach {
                geniebar.show(
                    GeniebarMessage.Info(resourceProvider.getString(R.string.mdm_username_updated))
                )
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        // The state action runs before super.onCleared so the final state change happens while the
        // view model is still active.
        setState {
            onClearedAction()
        }
        super.onCleared()
    }

    /**
     * Builds one new state from the forced customer, the enforced email and reset statuses, then
     * applies it with a single setState. For example, if the forced customer's username passes the
     * policy and the current step is ordered before ContinueWithAccount, the screen jumps to
     * ContinueWithAccount. If the screen was also opened from account switching, the
     * authentication type is requested at once, using the customer name.
     */
    override fun proceedFlow() = withState { state ->
        val customerDetails = loginExtras.forcedCustomer

        var newState = state
        var forcedCustomerUsed = false
        if (customerDetails != null) {
            // A forced customer whose username the device policy rejects is not applied; the user
            // only sees the policy error.
            if (opsgenieDevicePolicyManager.isEmailOk(customerDetails.username)) {
                val nextStep = if (state.currentStep < LoginStep.ContinueWithAccount) {
                    forcedCustomerUsed = true
                    LoginStep.ContinueWithAccount
                } else {
                    state.currentStep
                }

                newState = state.copy(
                    currentStep = nextStep,
                    customerName = customerDetails.customerName,
                    region = customerDetails.region,
                    email = customerDetails.username
                )
            } else {
                showDevicePolicyError(customerDetails.username)
            }
        }

        // The enforced email is applied after the forced customer, so it replaces the forced
        // customer's username when both are present.
        opsgenieDevicePolicyManager.enforcedEmail?.let {
            newState = newState.copy(
                email = it
            )
        }

        // Both statuses are reset to SUCCESS, so the LOADING guards in the edit and back handlers
        // do not block input after the flow starts.
        newState = newState.copy(
            authTypeStatus = LoadableStatus.SUCCESS,
            loginStatus = LoadableStatus.SUCCESS
        )

        setState {
            proceedFlowAction(newState)
        }

        // moveToStep writes currentStep again and also publishes it to the step LiveData.
        moveToStep(newState.currentStep)

        if (forcedCustomerUsed && loginExtras.openedFromSwitchAccount) {
            getAuthenticationType(withCustomer = true)
        }
    }

    override fun finishFlow() {
        publish(LoginEvent.ExitLoginScreen)
    }

    override fun startLocalAuth(localAuthApi: LocalAuthModuleApi) {
        publish(LoginEvent.StartLocalAuth(localAuthApi))
    }

    fun processLocalAuthResult(resultCode: Int) {
        // Passes the local-auth screen result to the gate, which then calls back into proceedFlow
        // or finishFlow.
        appEntryGate.processLocalAuthResult(resultCode)
    }

    fun onEmailChanged(newEmail: String) {
        setState {
            onEmailChangedAction(newEmail)
        }
    }

    fun onCustomerNameChanged(newCustomerName: String) {
        setState {
            onCustomerNameChangedAction(newCustomerName)
        }
    }

    /**
     * URL edits are ignored unless the region is Sandbox, so a sandbox URL is never stored for
     * another region.
     */
    fun onSandboxUrlChanged(newUrl: String) = withState { state ->
        if (state.region is Region.Sandbox) {
            setState {
                onSandboxUrlChangedAction(newUrl)
            }
        }
    }

    fun onPasswordChanged(newPassword: String) {
        setState {
            onPasswordChangedAction(newPassword)
        }
    }

    fun onRegionSelected(newRegion: Region) {
        setState {
            onRegionSelectedAction(newRegion)
        }
    }

    fun onEditEmailClicked() = withState { state ->
        if (state.authTypeStatus != LoadableStatus.LOADING && state.loginStatus != LoadableStatus.LOADING) {
            if (loginExtras.forcedCustomer == null) {
                moveToStep(LoginStep.EnterEmail)
                setState {
                    onEditEmailClickedAction()
                }
            }
        }
    }

    fun onEditCustomerNameClicked() = withState { state ->
        if (state.authTypeStatus != LoadableStatus.LOADING && state.loginStatus != LoadableStatus.LOADING) {
            if (loginExtras.forcedCustomer == null) {
                moveToStep(LoginStep.EnterCustomer)
                setState {
                    onEditCustomerNameClickedAction()
                }
            }
        }
    }

    /**
     * Toggles the region: Sandbox goes back to US, and any other region switches to Sandbox with
     * an empty URL.
     */
    fun onLongPressedOnEnterEmailScreen() {
        withState { state ->
            setState {
                onLongPressedOnEnterEmailScreenAction(
                    newRegion = if (state.region is Region.Sandbox) {
                        Region.US
                    } else {
                        Region.Sandbox("")
                    }
                )
            }
        }
    }

    fun onNextButtonClickedOnEnterEmail() = withState { state ->
        val emailTrimmed = state.email.trim()
        if (opsgenieDevicePolicyManager.isEmailOk(emailTrimmed)) {
            setState {
                onNextButtonClickedOnEnterEmailAction(emailTrimmed)
            }

            // Without a customer name, the lookup sends an empty name; the realm or auth-type
            // reply may then send the user to EnterCustomer.
            getAuthenticationType(withCustomer = false)
        } else {
            showDevicePolicyError(emailTrimmed)
        }
    }

    fun onNextButtonClickedOnEnterCustomerName() {
        setState {
            onNextButtonClickedOnEnterCustomerNameAction()
        }

        getAuthenticationType(withCustomer = true)
    }

    fun onNextButtonClickedOnContinueWithAccount() {
        getAuthenticationType(withCustomer = true)
    }

    fun onContinueButtonClicked() {
        anonymousLoginAnalyticTracker.trackContinueWithSSOButtonClicked()

        // Does nothing until an auth type is known. Password and None have no continue action,
        // because the password step has its own login button.
        withState { state ->
            val authType = state.authType ?: return@withState
            when (authType) {
                AuthenticationType.Browser -> navigateToSSO()
                AuthenticationType.AtlassianCloud -> startOAuthFlow()
                AuthenticationType.Password, AuthenticationType.None -> Unit
            }.exhaustive
        }
    }

    fun onCancelButtonClickedOnContinueWithProvider() {
        anonymousLoginAnalyticTracker.trackCancelButtonClickedOnProviderLogin()

        setState {
            onCancelButtonClickedOnContinueWithProviderAction()
        }
    }

    fun onLoginButtonClicked() {
        anonymousLoginAnalyticTracker.trackPasswordSignInButtonClicked()

        // A password login sends neither an SSO token nor an Atlassian local account id.
        login(null, null)
    }

    fun onNavigationIconClicked() = onBackPressed()

    /**
     * Back is ignored while a request is running. For example, from EnterPassword without a forced
     * customer, an empty customerName goes back to EnterEmail and a name such as "x" goes back to
     * EnterCustomer. With a forced customer it goes back to ContinueWithAccount. EnterEmail and
     * ContinueWithAccount leave the screen.
     */
    fun onBackPressed() = withState { state ->
        if (state.authTypeStatus != LoadableStatus.LOADING && state.loginStatus != LoadableStatus.LOADING) {
            val nextStep = when (state.currentStep) {
                LoginStep.EnterEmail,
                LoginStep.ContinueWithAccount -> null
                LoginStep.EnterCustomer -> LoginStep.EnterEmail
                LoginStep.EnterPassword,
                LoginStep.ContinueWithProvider -> when (loginExtras.forcedCustomer) {
                    null -> {
                        if (state.customerName.isEmpty()) LoginStep.EnterEmail else LoginStep.EnterCustomer
                    }
                    else -> LoginStep.ContinueWithAccount
                }
            }.exhaustive

            if (nextStep == null) {
                publish(LoginEvent.ExitLoginScreen)
            } else {
                moveToStep(nextStep)
            }
        }
    }

    /**
     * Only path that changes the step. It writes the LiveData with setValue, which must run on the
     * main thread, so the Rx callbacks that call it observe on the main scheduler.
     */
    private fun moveToStep(nextStep: LoginStep) {
        setState {
            moveToStepAction(nextStep)
        }
        _step.value = nextStep
    }

    /**
     * Does nothing when state has no SSO URL; otherwise it updates state and then asks the UI to
     * open that URL.
     */
    private fun navigateToSSO() = withState { state ->
        val ssoUrl = state.ssoUrl ?: return@withState
        setState {
            navigateToSSOAction()
        }
        publish(LoginEvent.OpenSSOUrl(ssoUrl))
    }

    /**
     * A ForceUpdate OGException becomes an update dialog event; every other error is shown as a
     * Geniebar error message.
     */
    internal fun showError(exception: Throwable) {
        if (exception is OGException && exception.type == OGExceptionType.ForceUpdate) {
            publish(LoginEvent.ShowUpdateAppDialog(exception.safeLocalizedMessage))
        } else {
            geniebar.show(GeniebarMessage.Error(exception.safeLocalizedMessage))
        }
    }

    /**
     * The token is used only while the ContinueWithProvider step is showing; tokens that arrive at
     * any other step are dropped.
     */
    fun onOpsgenieSSOTokenReceived(token: String) = withState { state ->
        if (state.currentStep == LoginStep.ContinueWithProvider) {
            setState {
                onOpsgenieSSOTokenReceivedAction()
            }

            login(token, null)
        }
    }

    /**
     * Routes the OAuth screen's result code. RESULT_OK needs a local account id in the extras,
     * otherwise the failure is logged and the flow fails. Code 1003 starts a new OAuth flow with a
     * fresh id. Any code that is not listed fails the flow and is logged with its value.
     */
    fun handleOAuthResult(resultCode: Int, extras: MobileKitExtras) {
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                onOAuthFlowCanceled()
            }
            1001 -> {
                errorEventLogger.logError("Login error")
                onOAuthFlowFailed()
            }
            Activity.RESULT_OK -> {
                extras.loginAccountLocalId?.let {
                    onOAuthAccountAvailable(it)
                } ?: run {
                    errorEventLogger.logError("loginAccountLocalId returned null")
                    onOAuthFlowFailed()
                }
            }
            1002 -> {
                onOAuthAccountAvailable(extras.loginAccountLocalId!!)
            }
            1003 -> {
                startOAuthFlow()
            }
            else -> {
                onOAuthFlowFailed()
                errorEventLogger.logError(
                    "Unexpected auth state. Unknown resultCode %d",
                    extras = mapOf(
                        "resultCode" to resultCode.toString()
                    )
                )
            }
        }
    }

    /**
     * Needs both the "idToken" entry of the account's tokens and the account's localId; if either
     * is missing, the flow fails. When OAuth is enabled in state, login uses the local id
     * directly; otherwise the id token is first exchanged for a provider token.
     */
    private fun onOAuthAccountAvailable(localAccountId: String) = withState { state ->
        val authAccount = authApi.getAuthAccount(localAccountId)
        val idToken = authAccount?.tokens?.get("idToken")
        val localIdToken = authAccount?.localId
        if (idToken != null && localIdToken != null) {
            if (state.isOAuthEnabled) {
                login(null, localIdToken)
            } else {
                getOAuthProviderToken(idToken, localIdToken)
            }
        } else {
            onOAuthFlowFailed()
        }
    }

    /**
     * A null message skips the Geniebar, but the state action still runs.
     */
    internal fun onOAuthProviderTokenReceiveFailed(errorMessage: String?) {
        errorMessage?.let {
            geniebar.show(GeniebarMessage.Error(it))
        }

        setState {
            onOAuthProviderTokenReceiveFailedAction()
        }
    }

    private fun onOAuthFlowCanceled() {
        geniebar.show(GeniebarMessage.Error("Login has been cancelled!"))

        setState {
            onOAuthFlowCanceledAction()
        }
    }

    private fun onOAuthFlowFailed() {
        geniebar.show(GeniebarMessage.Error("Login attempt failed!"))

        setState {
            onOAuthFlowFailedAction()
        }
    }

    private fun startOAuthFlow() {
        // Each flow gets a new random id. It is stored in state before the OAuth event is sent, so
        // the result handled later can be matched to this attempt.
        val localAccountId = UUID.randomUUID().toString()
        setState {
            startOAuthFlowAction(localAccountId)
        }

        // Read after the setState above, so the event carries the current email.
        withState { state ->
            publish(LoginEvent.OpenAtlassianOAuth(state.email, localAccountId))
        }
    }

    internal fun getRealmInfo(
        email: String,
        customerName: String,
        region: Region
    ): Single<RealmInfo> =
        getRealmInfoInteractor.execute(
            GetRealmInfoInteractor.Params(
                email,
                customerName,
                region
            )
        )
            .doOnSuccess { anonymousLoginAnalyticTracker.trackRealmInfo() }
            .onErrorResumeNext { exception ->
                anonymousLoginAnalyticTracker.trackRealmInfo(exception)
                // A realm lookup failure is tracked as a failure. It reaches the subscriber's error path
                // when the realm check blocks; otherwise a fallback RealmInfo lets the sign-in go on.
                if (realmCheckerConfigProvider.isLoginRealmCheckerEnabled) Single.error<RealmInfo>(exception)
                else Single.just(RealmInfo(null, false, false))
            }
            .doOnSuccess { realmInfo ->
                setState {
                    // Runs for both real and fallback RealmInfo, so state always holds the realm
                    // used by the next lookup.
                    getRealmInfoAction(realmInfo)
                }
            }

    /**
     * Captures the state at call time. handleRealmInfo and the auth-type request use this
     * snapshot, not any edits made while the realm lookup runs.
     */
    private fun getAuthenticationType(withCustomer: Boolean) = withState { state ->
        val customerName = if (withCustomer) state.customerName else ""
        compositeDisposable += getRealmInfo(state.email, customerName, state.region)
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(
                { realmInfo -> handleRealmInfo(state, realmInfo, customerName) },
                { handleAuthenticationFailure(it) }
            )
    }

    /**
     * Checks run in order: an incorrect realm stops the flow only when the realm checker is
     * enabled, a required customer name comes next, and only then is the authentication type
     * fetched. With the checker off, an incorrect realm is ignored.
     */
    internal fun handleRealmInfo(state: LoginState, realmInfo: RealmInfo, customerName: String) {
        if (!realmInfo.isRealmCorrect && realmCheckerConfigProvider.isLoginRealmCheckerEnabled) {
            publish(LoginEvent.HideKeyboard)
            handleRealmError(state)
        } else if (realmInfo.customerNameRequired) {
            moveToStep(LoginStep.EnterCustomer)
        } else {
            handleAuthenticationType(state, customerName, realmInfo)
        }
    }

    private fun handleRealmError(state: LoginState) {
        // The message depends on the step in the snapshot: it points to region choice on
        // EnterEmail, to the previous screen on EnterCustomer, and is generic on any other step.
        val errorMessage = when (state.currentStep) {
            LoginStep.EnterEmail -> R.string.change_region
            LoginStep.EnterCustomer -> R.string.change_region_in_previous_screen
            else -> R.string.an_error_occurred
        }.let(resourceProvider::getString)

        geniebar.show(GeniebarMessage.Error(errorMessage))
    }

    private fun handleAuthenticationType(state: LoginState, customerName: String, realmInfo: RealmInfo) {
        // Sends the realm from the realm lookup together with the snapshot's email, customer name
        // and region.
        compositeDisposable += getAuthenticationTypeInteractor.execute(
            GetAuthenticationTypeInteractor.Params(
                state.email,
                customerName,
                state.region,
                realmInfo.realm
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Marks the request as started and hides the keyboard on subscription, before any
                // reply arrives.
                setState {
                    handleStartingRequestAction()
                }
                publish(LoginEvent.HideKeyboard)
            }
            .subscribe(
                { authenticationInfo -> handleAuthenticationSuccess(authenticationInfo) },
                { exception -> handleAuthenticationFailure(exception) }
            )
    }

    private fun handleAuthenticationSuccess(authenticationInfo: AuthenticationInfo) {
        anonymousLoginAnalyticTracker.trackAuthenticationType()
        setState {
            handleAuthenticationSuccessAction(authenticationInfo)
        }

        // A customer-name request from the server takes priority over the returned type, so the
        // user must enter a name first.
        if (authenticationInfo.isCustomerNameNeeded) {
            moveToStep(LoginStep.EnterCustomer)
        } else {
            handleAuthenticationTypeSpecifics(authenticationInfo)
        }
    }

    /**
     * For Browser and AtlassianCloud, the screen moves to ContinueWithProvider. The external flow
     * starts at once only without a forced customer; with one, the user starts it later through
     * onContinueButtonClicked.
     */
    private fun handleAuthenticationTypeSpecifics(authenticationInfo: AuthenticationInfo) {
        when (authenticationInfo.type) {
            AuthenticationType.Browser -> {
                setState {
                    handleBrowserAuthenticationAction(authenticationInfo)
                }
                moveToStep(LoginStep.ContinueWithProvider)
                if (loginExtras.forcedCustomer == null) {
                    // Reads ssoUrl from state after the update above; if it is still null, nothing
                    // opens.
                    navigateToSSO()
                }
            }
            AuthenticationType.Password -> {
                moveToStep(LoginStep.EnterPassword)
            }
            AuthenticationType.AtlassianCloud -> {
                setState {
                    handleAtlassianAuthenticationAction(authenticationInfo)
                }
                moveToStep(LoginStep.ContinueWithProvider)
                if (loginExtras.forcedCustomer == null) {
                    startOAuthFlow()
                }
            }
            else -> {
                handleUnknownAuthenticationType(authenticationInfo)
            }
        }
    }

    private fun handleUnknownAuthenticationType(authenticationInfo: AuthenticationInfo) {
        geniebar.show(
            GeniebarMessage.Error(
                "Could not find a suitable Authentication Type. Please contact your administrator."
            )
        )
        // A null type is logged as an empty string.
        errorEventLogger.logError(
            "Unknown Authentication Type",
            mapOf(
                "authenticationType" to (authenticationInfo.type?.value ?: "")
            )
        )
    }

    /**
     * Same as handleFailure but also records the failure in analytics; used for both realm and
     * auth-type lookup errors.
     */
    private fun handleAuthenticationFailure(error: Throwable) {
        anonymousLoginAnalyticTracker.trackAuthenticationType(error)
        setState {
            handleAuthenticationFailureAction()
        }
        showError(error)
    }

    internal fun handleFailure(error: Throwable) {
        setState {
            handleFailureAction()
        }
        showError(error)
    }

    /**
     * The email is lowercased with Locale.ENGLISH, so the result does not depend on the device
     * locale. An empty customer name is sent as null. The callbacks receive this view model and
     * the Atlassian local id used to finish the login.
     */
    private fun getOAuthProviderToken(idToken: String, atlassianLocalAuthId: String) = withState { state ->
        val disposable = getProviderTokenForAtlassianOAuthInteractor.execute(
            GetProviderTokenForAtlassianOAuthInteractor.Params(
                state.email.lowercase(Locale.ENGLISH),
                idToken,
                state.customerName.takeIf { it.isNotEmpty() },
                state.region,
                state.realmHeader
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                OAuthTokenCallback(this, atlassianLocalAuthId),
                OAuthTokenErrorCallback(this)
            )

        compositeDisposable += disposable
    }

    /**
     * The login logic runs in LoginViewModelLogin against the current state, with this view model
     * passed in for callbacks.
     */
    internal fun login(
        ssoToken: String? = null,
        atlassianLocalAuthId: String?
    ) = withState(LoginViewModelLogin(ssoToken, atlassianLocalAuthId, this))

    /**
     * On success, the account, user info and the screen's navigation payload go to the
     * authentication delegate. On failure, loginStatus is set back to SUCCESS so the screen leaves
     * loading, and the error is shown.
     */
    internal fun getUserInformation(account: Account) {
        val disposable = getUserInformationInteractor.execute(
            GetUserInformationInteractor.Params(account)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(
                { userInfo ->
                    authenticationDelegate.requestMain(
                        account,
                        userInfo,
                        loginExtras.navigationPayload,
                        true
                    )
                },
                {
                    setState {
                        getUserInformationAction()
                    }
                    showError(it)
                }
            )

        compositeDisposable += disposable
    }

    /**
     * Only loginStatus changes; all other fields, including the step, stay as they were.
     */
    private fun LoginState.getUserInformationAction(): LoginState {
        return copy(
            loginStatus = LoadableStatus.SUCCESS
        )
    }

    /**
     * The rejected email is put into the message so the user can see which address the policy
     * refused.
     */
    private fun showDevicePolicyError(email: String) {
        publish(LoginEvent.HideKeyboard)
        geniebar.show(
            GeniebarMessage.Error(
                resourceProvider.getString(R.string.mdm_account_forbidden, email)
            )
        )
    }

    /**
     * Sends whatever forgotPasswordUrl the state holds at the moment of the click.
     */
    fun onForgotPassword() = withState { state ->
        publish(LoginEvent.ForgotPassword(state.forgotPasswordUrl))
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<LoginViewModel>
}
