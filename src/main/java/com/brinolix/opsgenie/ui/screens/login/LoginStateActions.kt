/*
 * Gives LoginViewModel one named extension for each state change. Each takes the current
 * LoginState as its receiver and returns what a reducer makes of it. Reducers are applied in two
 * shapes: some are called with the state alone, and others first get the new value, such as an
 * email, region, step or account id, and the result is then called with the state.
 * proceedFlowAction is the one that uses no reducer.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.domain.model.AuthenticationInfo
import com.brinolix.opsgenie.domain.model.RealmInfo
import com.brinolix.opsgenie.domain.model.Region

/**
 * The state changes LoginViewModel applies through setState, each one done by the reducer of this
 * package that carries its name.
 */
internal fun LoginState.onClearedAction() = LoginViewModelOnCleared(this)

/**
 * Ignores the receiver and returns newState unchanged, so a state the caller built replaces the
 * current one as a whole.
 */
internal fun LoginState.proceedFlowAction(newState: LoginState) = newState

/**
 * The new email goes to the reducer first, and the receiver state is applied to the result; the
 * password, customer name, URL and region actions below follow the same shape.
 */
internal fun LoginState.onEmailChangedAction(newEmail: String) = LoginViewModelEmailChanged(newEmail)(this)

internal fun LoginState.onCustomerNameChangedAction(newCustomerName: String) =
    LoginViewModelCustomerNameChanged(newCustomerName)(this)

internal fun LoginState.onSandboxUrlChangedAction(newUrl: String) = LoginViewModelSandboxUrlChanged(newUrl)(this)

internal fun LoginState.onPasswordChangedAction(newPassword: String) = LoginViewModelPasswordChanged(newPassword)(this)

internal fun LoginState.onRegionSelectedAction(newRegion: Region) = LoginViewModelRegionSelected(newRegion)(this)

internal fun LoginState.onEditEmailClickedAction() = LoginViewModelEditEmailClicked(this)

internal fun LoginState.onEditCustomerNameClickedAction() = LoginViewModelEditCustomerNameClicked(this)

internal fun LoginState.onLongPressedOnEnterEmailScreenAction(newRegion: Region) =
    LoginViewModelLongPressedRegion(newRegion)(this)

/**
 * Passes the email given at the click, not necessarily the one already held in the state, to the
 * reducer.
 */
internal fun LoginState.onNextButtonClickedOnEnterEmailAction(email: String) = LoginViewModelNextEmailClicked(email)(this)

internal fun LoginState.onNextButtonClickedOnEnterCustomerNameAction() = LoginViewModelNextCustomerNameClicked(this)

internal fun LoginState.onCancelButtonClickedOnContinueWithProviderAction() =
    LoginViewModelCancelContinueWithProvider(this)

internal fun LoginState.moveToStepAction(nextStep: LoginStep) = LoginViewModelMoveToStep(nextStep)(this)

internal fun LoginState.navigateToSSOAction() = LoginViewModelNavigateToSso(this)

internal fun LoginState.onOpsgenieSSOTokenReceivedAction() = LoginViewModelOpsgenieSsoTokenReceived(this)

internal fun LoginState.onOAuthProviderTokenReceiveFailedAction() = LoginViewModelOAuthProviderTokenReceiveFailed(this)

internal fun LoginState.onOAuthFlowCanceledAction() = LoginViewModelOAuthFlowCanceled(this)

internal fun LoginState.onOAuthFlowFailedAction() = LoginViewModelOAuthFlowFailed(this)

/**
 * The local account id travels into the loading reducer together with the current state.
 */
internal fun LoginState.startOAuthFlowAction(localAccountId: String) = OAuthFlowLoadingReducer(localAccountId)(this)

internal fun LoginState.getRealmInfoAction(realmInfo: RealmInfo) = SetRealmInfoState(realmInfo)(this)

internal fun LoginState.handleStartingRequestAction() = SetAuthenticationTypeLoadingState(this)

/**
 * This and the next two actions each pass the same AuthenticationInfo, but to different reducers,
 * so the caller's choice of action alone decides which state follows.
 */
internal fun LoginState.handleAuthenticationSuccessAction(authenticationInfo: AuthenticationInfo) =
    SetAuthenticationSuccessState(authenticationInfo)(this)

internal fun LoginState.handleBrowserAuthenticationAction(authenticationInfo: AuthenticationInfo) =
    SetAuthenticationUrlState(authenticationInfo)(this)

internal fun LoginState.handleAtlassianAuthenticationAction(authenticationInfo: AuthenticationInfo) =
    SetOAuthEnabledState(authenticationInfo)(this)

/**
 * Neither failure action takes an argument; each is applied to the current state alone.
 */
internal fun LoginState.handleAuthenticationFailureAction() = SetAuthenticationFailureState(this)

internal fun LoginState.handleFailureAction() = SetLoginFailureState(this)
