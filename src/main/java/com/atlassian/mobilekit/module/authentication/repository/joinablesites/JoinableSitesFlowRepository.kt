/*
 * Drives the joinable-sites flow for one partial account as a state machine: each request's
 * JoinableSitesFlowData carries a status, and the public methods move that status forward. Saving
 * a new entry loads the account. A workspace already marked as joining resumes at persistence;
 * otherwise joinable sites are fetched and listed. Choosing a site persists a joining workspace,
 * calls the join endpoint, then tracks the join until it succeeds, fails, needs email
 * reverification or needs a device compliance check. Errors become ShowJoinableSitesFlowError with
 * an optional retry status, and end paths set CompleteFlow with a numeric result code, while the
 * single subscription field lets backgrounding cancel the running network step and foregrounding
 * restart it.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.net.Uri

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteRetryCause
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.joinablesites.RetriesExhaustedException
import com.atlassian.mobilekit.module.authentication.joinablesites.SiteJoiningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.OrgId
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import dagger.Reusable

import javax.inject.Inject

import rx.Observable
import rx.Subscription

/**
 * Status changes go through the base class's update, updateStatus and updateAsync calls, keyed by
 * the request id, which is also used as the account's local id.
 */
@OpenClassDebug
@Reusable
class JoinableSitesFlowRepository @Inject constructor(
  internal val authAnalytics: AuthAnalytics,
  private val authInternal: AuthInternalApi,
  private val networkHandler: JoinableSitesFlowNetworkAndStorageHandler,
  private val authConfig: AuthConfig,
  private val joinableSiteTracker: JoinableSiteTracker,
  private val devicePolicyApi: DevicePolicyApi,
) : AbstractLiveDataRepository<JoinableSitesRequest, JoinableSitesFlowData>(KEY_REPO_JOINABLE_SITES_FLOW) {
  /**
   * Holds the one in-flight network step (site load, persistence, join or tracking); each new step
   * overwrites it. Only resetSubscription sets it back to null, so onScreenInForeground restarts
   * work only after a background reset or before any step has subscribed.
   */
  private var subscription: Subscription? = null

  /**
   * Read from the config once, the first time an error screen is built.
   */
  private val productName by lazy { authConfig.productName }

  /**
   * A new entry always starts in LoadJoinableSites; the actual loading begins in newEntrySaved.
   */
  override fun buildNewEntry(request: JoinableSitesRequest) = JoinableSitesFlowData(
    request = request,
    status = LoadJoinableSites,
  )

  /**
   * Opens the analytics task that later taskSuccess, taskFail or taskAbort calls close, then
   * starts loading for the new request.
   */
  override fun newEntrySaved(request: JoinableSitesRequest) {
    authAnalytics.taskStart(GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW)
    loadJoinableSites(request.requestId, request.selectedDomain)
  }

  /**
   * Re-entering with the same request restarts loading only when it is still loading or ended
   * unsuccessfully; a flow mid-join or a successful CompleteFlow is left untouched.
   */
  override fun entryExists(request: JoinableSitesRequest) {
    with(request.requestId) {
      when (val status = it.status) {
        is LoadJoinableSites -> updateJoinSiteToLoadSites(request.requestId, request.selectedDomain)
        is CompleteFlow ->
          if (!status.success) {
            updateJoinSiteToLoadSites(request.requestId, request.selectedDomain)
          }

        else -> {}
      }
    }
  }

  /**
   * Retry only acts on an error status. A failure to load sites and a failed join both restart
   * from loading, which either resumes a joining workspace still in the account or fetches the
   * list again; errors with no retry status do nothing here.
   */
  override fun retry(data: JoinableSitesFlowData) {
    val status = data.status
    if (status !is ShowJoinableSitesFlowError) return

    when (status.retryStatus) {
      is LoadJoinableSites, JoinSite ->
        updateJoinSiteToLoadSites(data.request.requestId, data.request.selectedDomain)

      else -> {}
    }
  }

  /**
   * Acknowledging an error ends the flow: the stored error type goes through terminateFlow, which
   * picks the result code, for example TERMINATE_JOINABLE_SITES_FAILED becomes 5003.
   */
  fun onErrorAcknowledged(requestId: String) {
    with(requestId) {
      val data = it

      when (val status = it.status) {
        is ShowJoinableSitesFlowError -> finishJoinableSitesFlow(
          requestId = data.request.requestId,
          joinableSitesErrorType = status.joinableSitesErrorType,
        )

        else -> {}
      }
    }
  }

  /**
   * This function is called when the request join consent is confirmed
   * */

  fun startReverifyEmailConsent(requestId: String, aaId: String) {
    // Stores aaId and the request's selected domain in the new status so the reverification screen
    // can start from it.
    authAnalytics.trackEvent(GASAuthEvents.joinSiteContinueToReverifyEmail)
    update(requestId) {
      it.copy(status = StartReverifyEmailConsent(aaId = aaId, selectedDomain = it.request.selectedDomain))
    }
  }

  /**
   * This function is called when reverify email consent flow is started
   * */
  fun startedReverifyEmailConsent(requestId: String) {
    updateStatus(requestId, ReverifyEmailStarted)
  }

  /**
   * sendAnalytics lets callers cancel without recording the cancel event.
   */
  fun reverifyCanceled(requestId: String, sendAnalytics: Boolean = true) {
    if (sendAnalytics) {
      authAnalytics.trackEvent(GASAuthEvents.joinSiteCancelReverifyEmail)
    }
    updateStatus(requestId, CancelReverifyEmail)
  }

  /**
   * Removes the joining workspace from the partial account before returning the user to a choice.
   * The entry must already hold a workspace. If a site list was loaded earlier it is shown again
   * without a network call; with an empty list loading starts over.
   */
  fun cancelReverifyEmailFlow(requestId: String) {
    with(requestId) {
      val state = it
      val joinableSites = state.joinableSitesList

      networkHandler.removeJoiningSiteFromPartialAccount(
        requestId,
        state.workspace!!,
        {
          if (it) {
            if (joinableSites.isNotEmpty()) {
              showJoinableSitesScreen(requestId, joinableSites)
            } else {
              updateJoinSiteToLoadSites(requestId, state.request.selectedDomain)
            }
          } else {
            // A false result means the removal was not persisted, which ends the flow with result
            // code 5007.
            val joinableSitesError =
              JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED
            authAnalytics.taskFail(
              GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW,
              joinableSitesError.toString(),
              ErrorCategory.Internal,
            )
            finishJoinableSitesFlow(
              requestId = requestId,
              joinableSitesErrorType = joinableSitesError,
            )
          }
        },
        {
          // An exception from the removal is recorded as an internal unknown error and ends the
          // flow the same way, with 5007.
          authAnalytics.taskFail(
            GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW,
            throwable = ValidationError(
              ValidationError.Type.UNKNOWN_ERROR,
              it,
              null,
              errorCategory = ErrorCategory.Internal,
            ),
          )
          finishJoinableSitesFlow(
            requestId = requestId,
            joinableSitesErrorType =
            JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED,
          )
        },
      )
    }
  }

  /**
   * Only records analytics; the selection itself is handled in handleJoinableSiteSelection.
   */
  fun trackSiteSelected(requestId: String) {
    authAnalytics.trackEvent(GASAuthEvents.joinableSitesSiteSelected)
  }

  /**
   * Leaves the flow so the caller can create a site: 5001 when the user chose to, 5009 when there
   * were no sites. The no-site event fires whenever the cached list is empty, including on a user
   * click.
   */
  fun launchSiteCreationScreen(requestId: String, userInitiated: Boolean) {
    with(requestId) {
      val state = it
      if (userInitiated) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesCreateSite)
      }
      if (state.joinableSitesList.isEmpty()) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesNoSite)
      }
      authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW, if (userInitiated) "Create site clicked" else "No sites")
      finishJoinableSitesFlow(
        requestId = requestId,
        resultCode = if (userInitiated) 5001 else 5009,
      )
    }
  }

  /**
   * The abort reason is the fixed text "5002" whatever resultCode is passed; the result code
   * itself reaches CompleteFlow through terminateJoinableSitesFlow.
   */
  fun cancelJoinableSitesFlow(requestId: String, resultCode: Int) {
    authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW, "5002")
    terminateJoinableSitesFlow(requestId, resultCode = resultCode)
  }

  /**
   * Shared end for cancellations and terminal errors: records the canceled event and completes
   * with the given code and no error type.
   */
  private fun terminateJoinableSitesFlow(requestId: String, resultCode: Int) {
    authAnalytics.trackEvent(GASAuthEvents.joinableSitesCanceled)
    finishJoinableSitesFlow(
      requestId = requestId,
      resultCode = resultCode,
    )
  }

  /**
   * This function is called when a site is selected.
   * */

  fun handleJoinableSiteSelection(requestId: String, siteSelected: JoinableSiteSelection) {
    // Builds the joining workspace from the selection. The site URL must have an authority, the
    // account must have a remote id, and the config must list at least one product id, since the
    // first is used.
    authAnalytics.trackEvent(GASAuthEvents.joinClicked)
    val selectedSiteUrl = Uri.parse(siteSelected.selectedSiteUrl)
    val accountRemoteId = getPartialAccountRemoteId(requestId)

    // The workspace URL is the site-ready link expected for this host, product and account, not
    // the raw selected URL.
    val siteReadyUrl = AuthSiteReadyLink.getExpectedSiteCreatedUrl(
      selectedSiteUrl.authority!!,
      authConfig.productName,
      accountRemoteId,
    )
    // Status JOINING_SITE is what findJoiningWorkspaces looks for, so a flow restarted after
    // persistence resumes with this workspace instead of listing sites again.
    val workspace = AuthWorkspace(
      orgId = OrgId(""),
      productId = authConfig.productIds.first(),
      cloudId = CloudId(siteSelected.cloudID),
      cloudUrl = null,
      registeredWorkspaceAri = null,
      workspaceUrl = siteReadyUrl,
      workspacePermissionIds = emptyList(),
      workspaceDisplayName = siteSelected.siteName,
      workspaceAvatarUrl = siteSelected.avatarUrl,
      status = AuthWorkspace.SiteStatus.JOINING_SITE,
    )
    updateJoinSiteToStateStoreStatus(
      requestId = requestId,
      workspace = workspace,
    )
  }

  /**
   * This function is called when device compliance verification is completed
   * */
  fun complianceVerificationCompleted(requestId: String) {
    // Compliance finished, so the join counts as complete with result code 5004.
    authAnalytics.trackEvent(GASAuthEvents.joinableSitesComplete)
    updateJoinSiteToSuccess(requestId)
  }

  /**
   * This function is called when mdm verification is canceled
   * */
  fun complianceVerificationCanceled(requestId: String) {
    // Cancelling compliance ends the flow with result code 5005.
    val error = JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED
    authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW, error.toString())
    terminateFlow(requestId, error)
  }

  /**
   * This function is called when device compliance verification is started
   * */
  fun startedComplianceVerification(requestId: String) {
    updateStatus(requestId, ComplianceVerificationStarted)
  }

  /**
   * Cancels the running network step only during persistence, joining or tracking; other statuses
   * have no step worth stopping.
   */
  fun onScreenInBackground(requestId: String) {
    with(requestId) {
      when (it.status) {
        AddJoinSiteToStateStore,
        JoinSite,
        JoinSiteTracking,
        -> {
          resetSubscription()
        }

        else -> {}
      }
    }
  }

  /**
   * Restarts the interrupted step when a workspace is stored and nothing is subscribed.
   * JoinSiteTracking restarts at joinSite, not at tracking, because the auth token from the
   * earlier join is not kept.
   */
  fun onScreenInForeground(requestId: String) {
    with(requestId) {
      it.run {
        workspace?.also {
          if (subscription != null) return@also

          when (status) {
            AddJoinSiteToStateStore -> addJoinSiteToStateStore(requestId, it)
            JoinSite, JoinSiteTracking -> joinSite(requestId, it)
            else -> {}
          }
        }
      }
    }
  }

  /**
   * With only an error type, the type is mapped to a result code by terminateFlow; with a result
   * code the status becomes CompleteFlow directly. terminateFlow always calls back in with a
   * result code, so the two never loop.
   */
  private fun finishJoinableSitesFlow(
    requestId: String,
    @JoinableSitesFlowManagerApi.ResultCode resultCode: Int? = null,
    joinableSitesErrorType: JoinableSitesErrorType? = null,
  ) {
    if (joinableSitesErrorType != null && resultCode == null) {
      terminateFlow(requestId, joinableSitesErrorType)
    } else {
      update(requestId) {
        it.copy(
          status = CompleteFlow(
            accountLocalId = requestId,
            joinableSitesList = it.joinableSitesList,
            joinableSitesErrorType = joinableSitesErrorType,
            resultCode = resultCode,
          ),
        )
      }
    }
  }

  /**
   * A successful join hands the returned token to tracking. A verification-required error keeps
   * the workspace in the account and asks for email reverification; any other error removes it and
   * shows an error whose retry restarts loading.
   */
  private fun joinSite(requestId: String, workspace: AuthWorkspace) = with(requestId) {
    subscription = networkHandler.joinSite(requestId, workspace, it.request.selectedDomain)
      .subscribe({ authToken ->
        updateJoinSiteToJoinSiteTracking(requestId, workspace, authToken)
      }, {
        if ((it is ValidationError) &&
          (it.errorType == ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED)
        ) {
          updateStatus(requestId, ShowReverifyEmail)
        } else {
          networkHandler.removeJoiningSiteFromPartialAccount(requestId, workspace)
          showError(
            requestId = requestId,
            error = it,
            joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,
            retryStatus = JoinSite,
          )
        }
      })
  }

  /**
   * The account for requestId must exist with an account type here, because its analytics
   * attributes are added before anything else.
   */
  private fun loadJoinableSites(requestId: String, selectedDomain: DomainEntry) {
    authAnalytics.trackEvent(GASAuthEvents.joinableSitesFlowStarted)
    val account = authInternal.getAccount(requestId)
    authAnalytics.addingAttributes(eventPropertiesForAnalytics(account?.accountType!!))
    // A workspace left in a joining or error-joining state skips the site list and resumes at
    // persisting that workspace.
    findJoiningWorkspaces(account).let { workspace ->
      if (workspace == null) {
        loadSites(requestId, selectedDomain)
      } else {
        updateJoinSiteToStateStoreStatus(requestId, workspace)
      }
    }
  }

  /**
   * An empty result and a JOINABLE_SITES_BAD_REQUEST error are both treated as "no sites", which
   * leads through terminateFlow to launchSiteCreationScreen with code 5009; other errors show a
   * retryable error.
   */
  private fun loadSites(requestId: String, selectedDomain: DomainEntry) {
    subscription = networkHandler.getJoinableSites(requestId, selectedDomain).subscribe({
      if (it.isNotEmpty()) {
        showJoinableSitesScreen(requestId, it)
      } else {
        finishJoinableSitesFlow(
          requestId = requestId,
          joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND,
        )
      }
    }, {
      if (it is ValidationError && it.errorType == ValidationError.Type.JOINABLE_SITES_BAD_REQUEST) {
        finishJoinableSitesFlow(
          requestId = requestId,
          joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND,
        )
      } else {
        showError(
          requestId = requestId,
          error = it,
          joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_JOINABLE_SITES_FAILED,
          retryStatus = LoadJoinableSites,
        )
      }
    })
  }

  /**
   * Persists the workspace before joining so that an interrupted flow can find it later. Only a
   * true result moves on to JoinSite; false or an exception shows an error with no retry status,
   * which ends with 5007 once acknowledged.
   */
  private fun addJoinSiteToStateStore(requestId: String, workspace: AuthWorkspace) {
    subscription = networkHandler.addJoiningSiteToPartialAccount(requestId, workspace).subscribe({
      if (it) {
        authAnalytics.trackEvent(GASAuthEvents.joinSiteProgressStarted)
        updateStatus(requestId, JoinSite)
        joinSite(requestId, workspace)
      } else {
        showError(
          requestId = requestId,
          error = Throwable("Failed to persist workspace to stateStore"),
          joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED,
        )
      }
    }, {
      showError(
        requestId = requestId,
        error = it,
        joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED,
      )
    })
  }

  /**
   * The list is stored both on the entry and in the status, so cancelReverifyEmailFlow can show it
   * again without reloading.
   */
  private fun showJoinableSitesScreen(
    requestId: String,
    joinableSitesList: List<JoinableSiteParcelable>,
  ) {
    authAnalytics.trackEvent(GASAuthEvents.joinableSitesViewed)
    update(requestId) {
      it.copy(
        joinableSitesList = joinableSitesList,
        status = ShowJoinableSitesScreen(
          joinableSitesList = joinableSitesList,
          canCreateNewSite = it.request.canCreateNewSite,
        ),
      )
    }
  }

  /**
   * Subscribes to join status updates; statuses other than the three handled ones are ignored.
   */
  private fun startJoinableSiteTracking(
    requestId: String,
    workspace: AuthWorkspace,
    authToken: AuthToken,
  ) {
    val observable: Observable<SiteJoiningStatus> =
      startJoinableSiteTrackingForUI(requestId, workspace)
    subscription = observable.subscribe({
      Sawyer.safe.d(TAG, "New Status $it")
      when (it) {
        is SiteJoiningStatus.SiteJoined -> {
          joinableSiteTracker.dismissNotificationIfAnyForSite(workspace)
          val remoteId = authInternal.getAccount(requestId)?.remoteId
          // With MAM enabled and a known remote id, success waits for compliance verification and
          // keeps the token's headers; otherwise the flow completes at once with 5004.
          if (devicePolicyApi.isMAMEnabled && remoteId != null) {
            updateJoinSiteToShowVerifyCompliance(requestId, remoteId, authToken)
          } else {
            authAnalytics.trackEvent(GASAuthEvents.joinableSitesComplete)
            updateJoinSiteToSuccess(requestId)
          }
        }

        is SiteJoiningStatus.TrackingError -> {
          handleTrackingError(requestId, workspace, it)
        }

        is SiteJoiningStatus.SiteJoiningError -> {
          handleSiteJoiningError(requestId, workspace, it)
        }
        else -> {}
      }
    }, {
      // A failing status stream removes the workspace and shows a tracking error categorised as
      // internal, with no retry.
      Sawyer.unsafe.wtf(TAG, it, "Error while tracking ")
      networkHandler.removeJoiningSiteFromPartialAccount(requestId, workspace)
      showError(
        requestId = requestId,
        error = ValidationError(
          ValidationError.Type.JOIN_SITE_TRACKING_FAILED,
          it,
          null,
          errorCategory = ErrorCategory.Internal,
        ),
        joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED,
      )
    })
  }

  /**
   * The join was rejected during tracking, so the workspace is removed and the error is attributed
   * to the accessible-products dependency.
   */
  private fun handleSiteJoiningError(
    requestId: String,
    workspace: AuthWorkspace,
    error: SiteJoiningStatus.SiteJoiningError,
  ) {
    networkHandler.removeJoiningSiteFromPartialAccount(requestId, workspace)
    showError(
      requestId = requestId,
      error = ValidationError(
        ValidationError.Type.JOIN_SITE_FAILED,
        error.error,
        null,
        errorCategory = ErrorCategory.Dependency(Dependency.accessibleProductsRest),
      ),
      joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,
    )
  }

  /**
   * Also removes the workspace. When retries ran out, the retry cause picks the category:
   * NON_COMPLETE blames accessible products, NO_INTERNET blames the network; any other throwable
   * is internal.
   */
  private fun handleTrackingError(
    requestId: String,
    workspace: AuthWorkspace,
    error: SiteJoiningStatus.TrackingError,
  ) {
    networkHandler.removeJoiningSiteFromPartialAccount(requestId, workspace)

    val category =
      if (error.throwable is RetriesExhaustedException) {
        when ((error.throwable).retryCause) {
          JoinableSiteRetryCause.NON_COMPLETE -> ErrorCategory.Dependency(Dependency.accessibleProductsRest)
          JoinableSiteRetryCause.NO_INTERNET -> ErrorCategory.Dependency(Dependency.network)
        }
      } else {
        ErrorCategory.Internal
      }
    showError(
      requestId = requestId,
      error = ValidationError(
        ValidationError.Type.JOIN_SITE_TRACKING_FAILED,
        error.throwable,
        null,
        errorCategory = category,
      ),
      joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED,
    )
  }

  /**
   * Combines the tracker's status for this account and workspace with the network handler's
   * handling into the stream the repository observes.
   */
  private fun startJoinableSiteTrackingForUI(
    requestId: String,
    workspace: AuthWorkspace,
  ): Observable<SiteJoiningStatus> {
    val remoteAccountId = getPartialAccountRemoteId(requestId)
    val status = joinableSiteTracker.getSiteJoiningStatus(
      remoteAccountId,
      workspace,
    )
    return networkHandler.handleJoinableSiteTrackingStatus(requestId, workspace, status)
  }

  /**
   * Returns the first workspace, in account order, that is joining or failed joining; null when
   * there is no account or no such workspace.
   */
  private fun findJoiningWorkspaces(partialAccount: AuthAccount?): AuthWorkspace? {
    return partialAccount?.let { account ->
      val filteredWorkspaces = account.allWorkspaces.filter {
        it.status == AuthWorkspace.SiteStatus.JOINING_SITE ||
          it.status == AuthWorkspace.SiteStatus.ERROR_JOINING_SITE
      }
      filteredWorkspaces.ifEmpty { null }?.first()
    }
  }

  /**
   * Throws IllegalArgumentException both when the account is missing (requireNotNull) and when it
   * has no remote id.
   */
  private fun getPartialAccountRemoteId(requestId: String): String {
    return requireNotNull(authInternal.getAccount(requestId)) { "account not found" }.remoteId
      ?: throw IllegalArgumentException("account must have remote id")
  }

  /**
   * Any throwable that is not a ValidationError is reported to analytics wrapped as an internal
   * UNKNOWN_ERROR, and UNKNOWN_ERROR is also the type shown on screen.
   */
  private fun showError(
    requestId: String,
    error: Throwable,
    joinableSitesErrorType: JoinableSitesErrorType,
    retryStatus: JoinableSitesFlowStatus? = null,
  ) {
    val validationError = (error as? ValidationError)
    authAnalytics.taskFail(
      GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW,
      throwable = validationError ?: ValidationError(ValidationError.Type.UNKNOWN_ERROR, error, null, errorCategory = ErrorCategory.Internal),
    )
    showError(
      requestId,
      validationError?.errorType ?: ValidationError.Type.UNKNOWN_ERROR,
      joinableSitesErrorType,
      retryStatus,
    )
  }

  /**
   * A null retryStatus means retry does nothing and the user can only acknowledge the error.
   */
  private fun showError(
    requestId: String,
    errorType: ValidationError.Type,
    joinableSitesErrorType: JoinableSitesErrorType,
    retryStatus: JoinableSitesFlowStatus? = null,
  ) {
    updateStatus(requestId, ShowJoinableSitesFlowError(productName, errorType, joinableSitesErrorType, retryStatus))
  }

  /**
   * Sets the status before loading so observers see LoadJoinableSites while the load is running.
   */
  private fun updateJoinSiteToLoadSites(requestId: String, selectedDomain: DomainEntry) {
    updateStatus(requestId, LoadJoinableSites)
    loadJoinableSites(requestId, selectedDomain)
  }

  /**
   * Records JoinSiteTracking before subscribing, so onScreenInForeground knows to restart the join
   * if tracking is interrupted.
   */
  internal fun updateJoinSiteToJoinSiteTracking(
    requestId: String,
    workspace: AuthWorkspace,
    authToken: AuthToken,
  ) {
    updateStatus(requestId, JoinSiteTracking)
    startJoinableSiteTracking(requestId, workspace, authToken)
  }

  /**
   * The workspace is saved on the entry together with the status so onScreenInForeground and
   * cancelReverifyEmailFlow can reach it.
   */
  private fun updateJoinSiteToStateStoreStatus(
    requestId: String,
    workspace: AuthWorkspace,
  ) {
    update(requestId) {
      it.copy(
        status = AddJoinSiteToStateStore,
        workspace = workspace,
      )
    }
    addJoinSiteToStateStore(requestId, workspace)
  }

  /**
   * Successful join: the analytics task succeeds and the flow completes with code 5004, keeping
   * the cached site list.
   */
  private fun updateJoinSiteToSuccess(requestId: String) {
    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW)
    updateAsync(requestId) {
      it.copy(
        status = CompleteFlow(
          accountLocalId = requestId,
          joinableSitesList = it.joinableSitesList,
          resultCode = 5004,
          success = true,
        ),
      )
    }
  }

  /**
   * Clearing the field is what lets onScreenInForeground restart the step.
   */
  private fun resetSubscription() {
    subscription?.unsubscribe()
    subscription = null
  }

  /**
   * The compliance screen gets the account's remote id, the join token's authentication headers
   * and an environment derived from the selected domain.
   */
  private fun updateJoinSiteToShowVerifyCompliance(
    requestId: String,
    remoteAccountId: String,
    authToken: AuthToken,
  ) {
    update(requestId) {
      it.copy(
        status = ShowComplianceVerification(
          remoteAccountId = remoteAccountId,
          authenticationHeaders = authToken.authenticationHeaders,
          complianceEnvironment = mapDeviceComplianceEnvironment(it.request.selectedDomain),
        ),
      )
    }
  }

  private fun updateStatus(requestId: String, status: JoinableSitesFlowStatus) {
    update(requestId) {
      it.copy(
        status = status,
      )
    }
  }

  /**
   * Maps each terminal error type to how the flow ends: 5003 for a failed site load, site creation
   * (5009) for no sites, 5006 for failed joining or tracking, 5005 for a canceled join and 5007
   * for a persistence failure.
   */
  private fun terminateFlow(
    requestId: String,
    joinableSitesErrorType: JoinableSitesErrorType,
  ) {
    when (joinableSitesErrorType) {
      JoinableSitesErrorType.TERMINATE_JOINABLE_SITES_FAILED -> {
        terminateJoinableSitesFlow(
          requestId,
          resultCode = 5003,
        )
      }

      JoinableSitesErrorType.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND -> {
        launchSiteCreationScreen(requestId, userInitiated = false)
      }

      JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,
      JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED,
      -> {
        terminateJoinableSitesFlow(
          requestId,
          resultCode = 5006,
        )
      }

      JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED -> {
        terminateJoinableSitesFlow(
          requestId,
          resultCode = 5005,
        )
      }

      JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED -> {
        terminateJoinableSitesFlow(
          requestId,
          resultCode = 5007,
        )
      }
    }
  }

  /**
   * STG and DEV map to their compliance counterparts; every other auth environment is treated as
   * production.
   */
  internal fun mapDeviceComplianceEnvironment(domainEntry: DomainEntry): DeviceComplianceEnvironment {
    return when (domainEntry.authEnvironment) {
      AuthEnvironment.STG -> DeviceComplianceEnvironment.STG
      AuthEnvironment.DEV -> DeviceComplianceEnvironment.DEV
      else -> DeviceComplianceEnvironment.PROD
    }
  }

  /**
   * TAG labels log lines; the key names this repository's storage in the base class.
   */
  companion object {
    const val TAG = "JoinableSitesFlowRepository"
    const val KEY_REPO_JOINABLE_SITES_FLOW =
      "KEY_REPO_JOINABLE_SITES_FLOW"
  }
}
