/*
 * Drives the login and sign-up screen for each request, keeping one AuthFlowData entry per request
 * id in a LiveData-backed repository. A new entry starts in Initial status. UI callbacks then move
 * it through statuses such as ShowAuthMethods, StartLogin or StartSignUp. A token from the OAuth
 * flow leads to loading sites and profile, storing the account through authInternal, and ending in
 * FlowCompleted or ShowError. Network checks run on the Rx io scheduler and deliver on the main
 * scheduler, while the sticky environment is collected in externalScope on the main dispatcher.
 * The analytics tasks LAUNCH_FLOW, LOGIN_FLOW and TOKEN_FLOW are started and closed as the flow
 * moves between stages.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.fragment.UserInteractionType
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodOption
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import dagger.Reusable
import java.util.Locale
import java.util.stream.Collectors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import rx.Scheduler

/**
 * authAnalytics is a var because updateAnalytics replaces it with the instance returned by
 * addingAttributes, and every later call uses that replacement.
 */
@Reusable
@OpenClassDebug
open class AuthFlowRepository @Inject constructor(
  protected var authAnalytics: AuthAnalytics,
  private val authInternal: AuthInternalApi,
  protected val authConfig: AuthConfig,
  private val networkManager: NetworkManager,
  private val sitesAndProfileLoader: SitesAndProfileLoader,
  @Io private val ioScheduler: Scheduler,
  @Main private val mainScheduler: Scheduler,
  private val socialOptionsFeatureFlag: SocialOptionsFeatureFlag,
  private val stickyAuthEnvironment: StickyAuthEnvironment,
  private val externalScope: CoroutineScope,
  @Main private val mainDispatcher: CoroutineDispatcher,
  private val noSiteWarningAnalytics: NoSiteWarningAnalytics,
) : AbstractLiveDataRepository<AuthFlowRequest, AuthFlowData>(KEY_REPO_AUTH_FLOW), LoginScreenActions {
  /**
   * Read from authConfig once, on first use, and placed in every ShowError status built by
   * showError.
   */
  private val productName: String by lazy { authConfig.productName }

  /**
   * Builds the first entry for a request and starts the LAUNCH_FLOW task, which startLogin or
   * startSignup later marks as successful. The sign-up flag is kept twice: once inside Initial for
   * the screen, and once as signUpEnabled on the entry, which handleTokenAvailable later reads to
   * choose between loading sites and StartSignUp.
   */
  override fun buildNewEntry(request: AuthFlowRequest): AuthFlowData {
    authAnalytics.trackEvent(GASAuthEvents.loginStart)
    authAnalytics.taskStart(AuthTaskId.LAUNCH_FLOW)

    val signInConfig = request.signInConfig
    val signUpEnabled = signInConfig.isSignupEnabled
    return AuthFlowData(request, Initial(
      signUpCurrentStatus = signInConfig.isSignupEnabled,
      forceDialogMessage = signInConfig.forcedDialogMessage), signUpEnabled,
    )
  }

  /**
   * Runs once the new entry is stored, so both steps can update it: the network check updates it
   * asynchronously, and the sticky environment observer overwrites authEnvironment whenever a
   * value is emitted.
   */
  override fun newEntrySaved(request: AuthFlowRequest) {
    checkForEnvOptions(request.requestId)
    observeStickyAuthEnvironment(request)
  }

  private fun observeStickyAuthEnvironment(request: AuthFlowRequest) {
    // The collection runs in externalScope, not in a caller's scope, so it keeps updating the
    // entry for as long as that scope and the flow stay active.
    externalScope.launch(mainDispatcher) {
      stickyAuthEnvironment.currentAuthEnvironment.filter {
        it != null
      }.collect {
        // The filter already drops nulls, but the element type stays nullable, so let is still
        // needed to obtain a non-null environment.
        it?.let {
          updateAuthEnvironment(request.requestId, it)
        }
      }
    }
  }

  override fun entryExists(request: AuthFlowRequest) {
    // if account does not exist in the current session (app crash) or in memory due to config change,
    // but exists in disk restore it and continue the flow
    if (authInternal.restoreAccountIfNotAvailable(request.requestId)) {
      // Logs every stored local id next to the request id, so a restored account can be matched
      // against what was on disk.
      val messageString = getAccountRestoredLoggingMessage(request.requestId)
      authAnalytics.trackPlatformEvent(GASAuthEvents.loginAccountRestore,
        mapOf("error_str" to messageString))
    }
  }

  /**
   * Acts only when the current status is ShowError with a retry status. A ShowError with a null
   * retryStatus returns at once.
   */
  override fun retry(data: AuthFlowData) {
    val requestId = data.request.requestId
    val retryStatus = (data.status as? ShowError)?.retryStatus ?: return
    // Only LoadSitesAndProfile is retried. It puts the same token back with that status and
    // reloads; any other retry status is ignored.
    when (retryStatus) {
      is LoadSitesAndProfile -> {
        update(requestId) {
          it.copy(
            status = LoadSitesAndProfile,
            authToken = data.authToken,
          )
        }
        loadSitesAndProfile(requestId)
      }
      else -> {}
    }
  }

  /**
   * The block receives the stored entry as stateData. If any social option is available, the
   * bottom sheet is shown; otherwise email login starts directly.
   */
  override fun loginButtonClicked(requestId: String) = with(requestId) { stateData ->
    authAnalytics.trackEvent(GASAuthEvents.loginButtonClicked)
    val socialOptions = oAuthSocialOptions(stateData.request.signInConfig.oAuthSocialOptions)
    if (socialOptions.isNotEmpty()) {
      authAnalytics.trackPlatformEvent(GASAuthEvents.oauthBottomSheetStarted)
      update(requestId) { it.copy(status = ShowAuthMethods(isSignUp = false, socialOptions)) }
    } else {
      startLogin(requestId)
    }
  }

  /**
   * Mirrors loginButtonClicked but builds ShowAuthMethods with isSignUp true and falls back to
   * startSignup.
   */
  override fun signUpButtonClicked(requestId: String) = with(requestId) { stateData ->
    authAnalytics.trackEvent(GASAuthEvents.signupClicked)
    val socialOptions = oAuthSocialOptions(stateData.request.signInConfig.oAuthSocialOptions)
    if (socialOptions.isNotEmpty()) {
      authAnalytics.trackPlatformEvent(GASAuthEvents.oauthBottomSheetStarted)
      update(requestId) { it.copy(status = ShowAuthMethods(isSignUp = true, socialOptions)) }
    } else {
      startSignup(requestId)
    }
  }

  /**
   * Opens developer settings for the entry's current environment, but only after the network check
   * in loadDevData succeeds.
   */
  override fun devSettingsButtonClicked(requestId: String) = with(requestId) { stateData ->
    loadDevData(requestId, stateData.authEnvironment)
  }

  /**
   * Persists the choice in the sticky store and also writes it straight into the entry, so the
   * entry does not depend on the observer to pick up the change.
   */
  fun envOptionSelected(requestId: String, authEnv: AuthEnvironment) {
    stickyAuthEnvironment.setAuthEnvironment(authEnv)
    updateAuthEnvironment(requestId, authEnv)
  }

  /**
   * A result code of -1 marks success. This variant sets only the status; the private overload
   * also sends the success analytics.
   */
  internal fun finishLogin(requestId: String, accountRemoteId: String) {
    updateStatus(requestId, FlowCompleted(-1, requestId, accountRemoteId))
  }

  /**
   * Both cancel paths end the flow with result code 0. This one tracks a cancel event, while
   * onBackPressed aborts the LAUNCH_FLOW task instead.
   */
  internal fun loginCanceled(requestId: String) {
    authAnalytics.trackEvent(GASAuthEvents.loginCancel)
    loginFailed(requestId, AuthError(AuthErrorType.ERR_LOGIN_CANCELED), 0)
  }

  internal fun onBackPressed(requestId: String) {
    authAnalytics.taskAbort(AuthTaskId.LAUNCH_FLOW)
    loginFailed(requestId, AuthError(AuthErrorType.ERR_LOGIN_CANCELED), 0)
  }

  internal fun loginFailedAccountConsumedForSignUp(requestId: String, authError: AuthError) {
    authAnalytics.trackEvent(GASAuthEvents.loginAccountConsumedError)
    // Result code 1003 marks an account already used for sign-up.
    loginFailed(requestId, authError, 1003)
  }

  internal fun loginFailedAccountExists(requestId: String, remoteId: String) {
    // The !! throws if no signed-in account has this remote id. The account is attached as
    // metaData because loginFailedAccountExists casts metaData to AuthAccount.
    val account = authInternal.getSignedInAccountWithRemoteId(remoteId)!!
    val authError = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS)
    authError.metaData = account
    loginFailedAccountExists(requestId, authError)
  }

  /**
   * Records the given error code under KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY and then resets
   * the entry to Initial through reInit.
   */
  fun noValidSignUpResultAvailable(requestId: String, errorCode: Int) {
    val eventProperties = mapOf(KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY to errorCode)
    authAnalytics.trackEvent(GASAuthEvents.signUpNoValidResult, eventProperties)
    reInit(requestId)
  }

  fun loginStarted(requestId: String) {
    authAnalytics.trackEvent(GASAuthEvents.loginAtlassianAccountStart)
    // Starts the LOGIN_FLOW task. handleTokenAvailable closes it as a success, oauthFailed as a
    // failure, and oauthCanceled as an abort.
    authAnalytics.taskStart(AuthTaskId.LOGIN_FLOW)
    updateStatus(requestId, LoginStarted)
  }

  fun signUpStarted(requestId: String) {
    authAnalytics.trackPlatformEvent(GASAuthEvents.signupCalled)
    updateStatus(requestId, SignUpStarted)
  }

  fun devSettingsDisplayed(requestId: String) {
    updateStatus(requestId, DevSettingsDisplayed)
  }

  fun authMethodDismissed(requestId: String) {
    authAnalytics.trackPlatformEvent(GASAuthEvents.oauthBottomSheetDismissed)
    updateStatus(requestId, AuthMethodsDismissed)
  }

  fun socialFlowStarted(requestId: String) {
    updateStatus(requestId, SocialFlowStarted)
  }

  fun authMethodSelected(requestId: String, isSignUp: Boolean, authMethodOption: AuthMethodOption) {
    // The enum name is lowercased for analytics, so GOOGLE is reported as "google".
    val option = authMethodOption.name.lowercase()
    val props = mapOf("option" to option)

    if (isSignUp) {
      authAnalytics.trackPlatformEvent(GASAuthEvents.oauthBottomSheetSignUpSelected, props)
    } else {
      authAnalytics.trackPlatformEvent(GASAuthEvents.oauthBottomSheetLoginSelected, props)
    }

    val selectedSocialOption = when (authMethodOption) {
      AuthMethodOption.MICROSOFT -> OAuthSocialOption.MICROSOFT
      AuthMethodOption.GOOGLE -> OAuthSocialOption.GOOGLE
      AuthMethodOption.APPLE -> OAuthSocialOption.APPLE
      AuthMethodOption.SLACK -> OAuthSocialOption.SLACK
      // EMAIL falls back to the plain login or sign-up and returns early, so no
      // ContinueWithSocialOption status is set for it.
      AuthMethodOption.EMAIL -> {
        if (isSignUp) {
          startSignup(requestId)
        } else {
          startLogin(requestId)
        }
        return
      }
    }

    // Each other option maps to the OAuthSocialOption of the same name and is paired with the
    // entry's current environment.
    return with(requestId) { stateData ->
      updateStatus(requestId, ContinueWithSocialOption(selectedSocialOption, stateData.authEnvironment))
    }
  }

  /**
   * Replaces the entry with a fresh Initial one and restarts LAUNCH_FLOW. Only request,
   * signUpEnabled, isInAtlassianNetwork and authEnvironment carry over; any other field, such as
   * authToken, takes the constructor's default. Initial uses the entry's signUpEnabled rather than
   * re-reading the config.
   */
  open fun reInit(requestId: String) {
    authAnalytics.taskStart(AuthTaskId.LAUNCH_FLOW)
    update(requestId) { state ->
      AuthFlowData(state.request, Initial(state.signUpEnabled, state.request.signInConfig.forcedDialogMessage),
        signUpEnabled = state.signUpEnabled,
        isInAtlassianNetwork = state.isInAtlassianNetwork,
        // Do not change environment.
        authEnvironment = state.authEnvironment)
    }
    // Re-adds the analytics attributes and re-runs the network check for the reset entry.
    checkForEnvOptions(requestId)
  }

  /**
   * With sign-up disabled, the token leads to LoadSitesAndProfile. With sign-up enabled, it is
   * passed into StartSignUp with fromLogin true, and no sites are loaded.
   */
  fun handleTokenAvailable(requestId: String, authToken: AuthToken) {
    authAnalytics.taskSuccess(AuthTaskId.LOGIN_FLOW)
    var doLoadSitesAndProfile = false
    update(requestId) { stateData ->
      if (!stateData.signUpEnabled) {
        doLoadSitesAndProfile = true
        stateData.copy(authToken = authToken, status = LoadSitesAndProfile)
      } else {
        val selectedDomain = getSelectedDomain(stateData.authEnvironment)
        stateData.copy(
          authToken = authToken,
          status = StartSignUp(
            selectedDomain = selectedDomain,
            authToken = authToken,
            fromLogin = true,
          ),
        )
      }
    }
    // loadSitesAndProfile reads the token from the stored entry, so it is called only after update
    // has stored the token and status.
    if (doLoadSitesAndProfile) loadSitesAndProfile(requestId)
  }

  /**
   * Both OAuth failure and OAuth cancel close LOGIN_FLOW and then reset the entry so the user can
   * start again.
   */
  fun oauthFailed(requestId: String) {
    authAnalytics.taskFail(AuthTaskId.LOGIN_FLOW,
      errorMessage = OAUTH_LOGIN_FAILED,
      errorCategory = ErrorCategory.Dependency(Dependency.oAuthFlow))
    reInit(requestId)
  }

  fun oauthCanceled(requestId: String) {
    authAnalytics.trackEvent(GASAuthEvents.loginAtlassianAccountCancel)
    authAnalytics.taskAbort(AuthTaskId.LOGIN_FLOW, cancelReason = OAUTH_LOGIN_CANCELED)
    reInit(requestId)
  }

  /**
   * Only privacy policy clicks, user notice clicks and carousel swipes are tracked; a swipe also
   * reports its position as "index". Any other interaction is ignored.
   */
  fun onUserInteraction(userInteractionType: UserInteractionType) {
    when (userInteractionType) {
      UserInteractionType.PrivacyPolicyClick -> authAnalytics.trackPlatformEvent(GASAuthEvents.loginPrivacyPolicyLinkTapped)
      UserInteractionType.UserNoticeClick -> authAnalytics.trackPlatformEvent(GASAuthEvents.loginUserNoticeLinkTapped)
      is UserInteractionType.CarouselSwipe ->
        authAnalytics.trackPlatformEvent(GASAuthEvents.loginCarouselSwiped, mapOf("index" to userInteractionType.position))
      else -> {}
    }
  }

  /**
   * Marks LAUNCH_FLOW as successful. An environment already set in the request's oauthLoginData
   * wins; if it is null, the entry's current environment is filled in before StartLogin is set.
   */
  private fun startLogin(requestId: String) {
    authAnalytics.taskSuccess(AuthTaskId.LAUNCH_FLOW)
    update(requestId) { stateData ->
      val oauthLoginData = stateData.request.oauthLoginData
      val environment = oauthLoginData.env ?: stateData.authEnvironment
      stateData.copy(status = StartLogin(oauthLoginData.copy(env = environment)))
    }
  }

  /**
   * Marks LAUNCH_FLOW as successful and opens sign-up on the domain that matches the entry's
   * environment.
   */
  private fun startSignup(requestId: String) = with(requestId) { stateData ->
    authAnalytics.taskSuccess(AuthTaskId.LAUNCH_FLOW)
    updateStatus(requestId, StartSignUp(selectedDomain = getSelectedDomain(stateData.authEnvironment)))
  }

  private fun checkForEnvOptions(requestId: String) {
    // Adds the OAuth account-type attributes to every later analytics event before checking the
    // network.
    updateAnalytics(eventPropertiesForAnalytics(AuthAccountType.OAUTH))
    showEnvOptionsIfRequired(requestId)
  }

  /**
   * The result is stored only when more than one domain is configured. With a single domain,
   * isInAtlassianNetwork stays as it was, and errors are only logged.
   */
  private fun showEnvOptionsIfRequired(requestId: String) {
    networkManager
      .checkForAtlassianNetwork()
      .subscribeOn(ioScheduler)
      .observeOn(mainScheduler)
      .subscribe({ isAtlassianNetwork ->
        if (authConfig.domains.size > 1) {
          update(requestId) {
            it.copy(isInAtlassianNetwork = isAtlassianNetwork)
          }
        }
      }, {
        Sawyer.safe.e(TAG, it, "Error in showEnvOptionsIfRequired.")
      })
  }

  /**
   * Options given in the request always win. An empty request list falls back to every
   * OAuthSocialOption when the feature flag is on, and to an empty list otherwise, which means no
   * bottom sheet is shown.
   */
  private fun oAuthSocialOptions(requestOAuthOptions: List<OAuthSocialOption>): List<OAuthSocialOption> {
    var socialOptions = requestOAuthOptions
    if (socialOptions.isEmpty()) {
      socialOptions = if (socialOptionsFeatureFlag.isEnabled()) {
        OAuthSocialOption.values().toList()
      } else {
        emptyList()
      }
    }

    return socialOptions
  }

  /**
   * Starts TOKEN_FLOW. A missing or invalid token fails that task and shows INVALID_OAUTH_TOKENS
   * with no retry status.
   */
  private fun loadSitesAndProfile(requestId: String) = with(requestId) { stateData ->
    authAnalytics.taskStart(AuthTaskId.TOKEN_FLOW)
    val authToken = stateData.authToken
    if (authToken == null || !authToken.validateToken()) {
      val errorType = ValidationError.Type.INVALID_OAUTH_TOKENS
      val error = ValidationError(errorType,
        null,
        "Could not validate Auth Token",
        errorCategory = ErrorCategory.Contract(Dependency.invalidToken))
      authAnalytics.taskFail(AuthTaskId.TOKEN_FLOW, ValidationError.Type.INVALID_OAUTH_TOKENS.toString(), error)
      showError(requestId, error)
    } else {
      val singleResult =
        sitesAndProfileLoader.getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
          requestId,
          stateData.authEnvironment,
          authToken)
      // The result pairs the sites-and-profile response with a token. completeLogin uses this
      // returned token, not the one stored in the entry.
      singleResult.subscribe({ result ->
        val siteAndProfileResponse = result.first
        val token = result.second
        // NO_SITES is shown only when no product has a workspace and the config allows Atlassian
        // tenants only. Under any other tenants type, an empty result still completes the login.
        if (siteAndProfileResponse.products.none { product ->
            product.workspaces.isNotEmpty()
          } && authConfig.atlassianTenantsType == AtlassianTenants.AtlassianTenantsOnly) {
          authAnalytics.taskFail(AuthTaskId.TOKEN_FLOW,
            ValidationError.Type.NO_SITES.toString(),
            ErrorCategory.Contract(Dependency.accessibleProductsRest))
          showError(requestId, ValidationError.Type.NO_SITES)
        } else {
          authAnalytics.taskSuccess(AuthTaskId.TOKEN_FLOW)
          completeLogin(
            requestId = requestId,
            authEnvironment = stateData.authEnvironment,
            authToken = token,
            sitesAndProfileResponse = siteAndProfileResponse)
        }
      }, { throwable ->
        if (throwable is AccountAlreadyExistsError) {
          // Not an error. Just inform the user.
          authAnalytics.taskSuccess(AuthTaskId.TOKEN_FLOW)
          // An existing account counts as a TOKEN_FLOW success. The flow ends with code 1002 and
          // carries that account.
          val authError = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS)
          authError.metaData = throwable.account
          loginFailedAccountExists(requestId, authError)
        } else {
          // Really failed.
          authAnalytics.taskFail(AuthTaskId.TOKEN_FLOW, null, throwable)
          // Any other error is shown with LoadSitesAndProfile as its retry status, so retry() can
          // run this load again with the same token.
          showError(requestId, throwable, LoadSitesAndProfile)
        }
      })
    }
  }

  /**
   * The storage call reports a Boolean. Both false and an error track loginStorageFailure. True
   * finishes the login, using requestId as the local id; false shows PERSISTENCE_FAILED, and an
   * error shows its mapped type. Neither failure case carries a retry status.
   */
  private fun completeLogin(
    requestId: String,
    authEnvironment: AuthEnvironment,
    authToken: AuthToken,
    sitesAndProfileResponse: SitesAndProfileResponse,
  ) {
    authInternal.completeLogin(
      requestId,
      authToken.toMap(),
      sitesAndProfileResponse.products,
      sitesAndProfileResponse.profile,
      sitesAndProfileResponse.remoteId,
      authToken.authAccountType,
      authEnvironment)
      .toSingle()
      .doOnError { authAnalytics.trackEvent(GASAuthEvents.loginStorageFailure) }
      .doOnSuccess { if (!it) authAnalytics.trackEvent(GASAuthEvents.loginStorageFailure) }
      .observeOn(mainScheduler)
      .subscribe({
        if (it) {
          finishLogin(
            requestId,
            sitesAndProfileResponse.remoteId,
            sitesAndProfileResponse.profile.email,
            sitesAndProfileResponse.products)
        } else {
          showError(requestId, ValidationError.Type.PERSISTENCE_FAILED)
        }
      }, { throwable ->
        showError(requestId, throwable)
      })
  }

  /**
   * Errors other than ValidationError are shown as UNKNOWN_ERROR.
   */
  private fun showError(requestId: String, error: Throwable, retryStatus: AuthFlowStatus? = null) {
    val errorType = if (error is ValidationError) error.errorType else ValidationError.Type.UNKNOWN_ERROR
    showError(requestId, errorType, retryStatus)
  }

  /**
   * Protected so subclasses can show an error status. The status always carries productName.
   */
  protected fun showError(requestId: String, errorType: ValidationError.Type, retryStatus: AuthFlowStatus? = null) {
    updateStatus(requestId, ShowError(productName, errorType, retryStatus))
  }

  /**
   * Both callers set metaData to an AuthAccount before calling, which this cast relies on. The
   * flow ends with code 1002 and the account's local and remote ids.
   */
  private fun loginFailedAccountExists(requestId: String, authError: AuthError) {
    val account = authError.metaData as AuthAccount
    loginFailed(requestId, authError, 1002, localId = account.localId, remoteId = account.remoteId)
  }

  /**
   * Overloads the internal finishLogin. The caller passes requestId as accountLocalId. After
   * setting FlowCompleted with -1, it sends the success analytics. A null email is sent as an
   * empty string.
   */
  private fun finishLogin(
    accountLocalId: String,
    accountRemoteId: String,
    userEmail: String?,
    products: List<AuthProductV2>,
  ) {
    updateStatus(accountLocalId, FlowCompleted(-1, accountLocalId, accountRemoteId))
    authAnalytics.trackEvent(GASAuthEvents.loginSuccess)
    noSiteWarningAnalytics.successfullyLoggedIn(remoteId = accountRemoteId)
    authAnalytics.trackEvent(GASAuthEvents.getLoginCompleteEventForAccountId(accountLocalId),
      AtlassianAccountId(accountRemoteId, userEmail ?: ""),
      CurrentWorkspace.from(products))
  }

  /**
   * Result codes seen here are 0 for cancel, 1002 for an existing account and 1003 for a consumed
   * account. If authInternal.loginFailed throws, the error is logged and the code becomes 1001,
   * but FlowCompleted is still set, so the flow ends either way. The local id defaults to
   * requestId.
   */
  private fun loginFailed(requestId: String, authError: AuthError, resultCode: Int, localId: String? = null, remoteId: String? = null) {
    var result = resultCode
    val localIdToUse = localId ?: requestId
    runCatching { authInternal.loginFailed(requestId, authError) }
      .onFailure {
        Sawyer.safe.wtf(TAG, it, "Failed to save account error for ID: $localIdToUse")
        result = 1001
      }
    updateStatus(requestId, FlowCompleted(result, localIdToUse, remoteId))
  }

  /**
   * Requires externalDomains to be non-empty. The first external domain is used when no entry
   * matches the environment.
   */
  private fun getSelectedDomain(authEnv: AuthEnvironment): DomainEntry {
    val defaultEntry = authConfig.externalDomains[0]
    val domainEntry = authConfig.findDomainEntry(authEnv)
    return domainEntry ?: defaultEntry
  }

  /**
   * The network result value is not used; the check only gates showing ShowDevSettings. On error,
   * the status stays unchanged and the error is logged.
   */
  private fun loadDevData(requestId: String, curEnv: AuthEnvironment) {
    networkManager.checkForAtlassianNetwork()
      .subscribeOn(ioScheduler)
      .observeOn(mainScheduler)
      .subscribe({
        updateStatus(requestId, ShowDevSettings(curEnv))
      }, { throwable ->
        Sawyer.safe.e(TAG, throwable, "Error in loadEnvOptions from checkForAtlassianNetwork.")
      })
  }

  /**
   * For local ids "a" and "b" and account "c", this gives "localId list: a,b, localId: [c]".
   */
  private fun getAccountRestoredLoggingMessage(accountId: String): String {
    val localIds = authInternal.retrieveAllLocalIds()
    return if (localIds.isNotEmpty()) {
      String.format(Locale.US, "localId list: %s, localId: [%s]", localIds.stream().collect(Collectors.joining(",")), accountId)
    } else {
      String.format(Locale.US, "localId list is empty, localId: [%s]", accountId)
    }
  }

  /**
   * Replaces only the status and keeps every other field of the entry.
   */
  private fun updateStatus(requestId: String, status: AuthFlowStatus) = update(requestId) {
    it.copy(status = status)
  }

  /**
   * Replaces only the environment; the status is left as it was.
   */
  private fun updateAuthEnvironment(requestId: String, authEnv: AuthEnvironment) = update(requestId) {
    it.copy(authEnvironment = authEnv)
  }

  /**
   * The instance returned by addingAttributes is kept, so each later analytics call includes these
   * properties.
   */
  private fun updateAnalytics(eventProperties: Map<String, Any>) {
    authAnalytics = authAnalytics.addingAttributes(eventProperties)
  }

  companion object {
    internal const val TAG = "AuthFlowRepository"
    /**
     * Passed to the repository base constructor.
     */
    const val KEY_REPO_AUTH_FLOW = "KEY_REPO_AUTH_FLOW"
    const val KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY = "KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY"

    /**
     * Sent as the cancel reason in oauthCanceled and the error message in oauthFailed, for the
     * LOGIN_FLOW task.
     */
    const val OAUTH_LOGIN_CANCELED = "OAUTH_LOGIN_CANCELED"
    const val OAUTH_LOGIN_FAILED = "OAUTH_LOGIN_FAILED"
  }
}
