/*
 * Runs the account-deletion flow as a per-request state machine: each request id maps to a
 * DeleteAccountRepoData entry, and each step moves it to a new DeleteAccountStatus. UI callbacks
 * call the public methods, which rewrite the status with update. makeCanCloseRequest,
 * deleteAccountRequestStarted and retry go through handleRequest. It launches a coroutine that
 * loads the account and a token, calls LoginUseCase and passes the result to handleResponse, which
 * writes the outcome back with updateAsync. Analytics tasks mark the start and end of the whole
 * flow and of each REST call. The state-reading steps rely on the entry that buildNewEntry creates
 * for the request.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.repo

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountServiceType.CAN_CLOSE
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountServiceType.DELETE
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.CAN_CLOSE_REQUEST_SUCCESS_ERRORS_FLOW
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.CAN_CLOSE_REQUEST_SUCCESS_WARNINGS_FLOW
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.DELETE_ACCOUNT_CANCELED
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.DELETE_ACCOUNT_COMPLETE
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.DELETE_ACCOUNT_DIALOG_DISMISSED
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.DELETE_ACCOUNT_REQUEST_SUCCESS
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.REQUEST_FAIL
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.REQUEST_STARTED
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.SHOW_DELETE_ACCOUNT_CONFIRMATION_DIALOG
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.START_CAN_CLOSE_REQUEST
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.START_WARNING_INTERSTITIAL_FLOW
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus.WARNING_INTERSTITIAL_FLOW_STARTED
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountAPIResult
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A single shared instance that is also its own CoroutineScope, so the bare launch in
 * handleRequest runs on this scope's context.
 */
@Singleton
class DeleteAccountRepo @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val authConfig: AuthConfig,
    private val authInternal: AuthInternalApi,
    private val analytics: AuthAnalytics,
    @Io private val dispatcher: CoroutineDispatcher
) : CoroutineScope, AbstractLiveDataRepository<DeleteAccountRepoRequest, DeleteAccountRepoData>(KEY_DELETE_ACCOUNT_REPO) {

    /**
     * TAG labels log output; the key is handed to the base repository's constructor.
     */
    companion object {
        private const val TAG = "DeleteAccountRepo"
        private const val KEY_DELETE_ACCOUNT_REPO = "KEY_DELETE_ACCOUNT_REPO"
    }

    /**
     * Parent job for every launched request; cancelling it would cancel all in-flight can-close
     * and delete calls together.
     */
    private var job = Job()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * Creating an entry also opens the DELETE_ACCOUNT_FLOW analytics task. Every new flow starts
     * at START_CAN_CLOSE_REQUEST with CAN_CLOSE as its call type, so the can-close check comes
     * before any delete.
     */
    override fun buildNewEntry(request: DeleteAccountRepoRequest): DeleteAccountRepoData {
        analytics.taskStart(GASAuthEvents.AuthTaskId.DELETE_ACCOUNT_FLOW)
        return DeleteAccountRepoData(request, START_CAN_CLOSE_REQUEST, CAN_CLOSE)
    }

    /**
     * Repeats whichever call the entry last recorded. After a failed delete,
     * updateToErrorStatusAsync has stored DELETE, so retry re-sends the delete rather than the
     * can-close check. The locale is passed as well but is only read on the CAN_CLOSE path.
     */
    override fun retry(data: DeleteAccountRepoData) {
        data.request.run {
            updateExistingStateWithStatus(requestId, REQUEST_STARTED)
            handleRequest(requestId, localId, data.serviceCallType, locale)
        }
    }

    /**
     * Sets addWarningInterstitialToBackStack to true. The EmptyErrorsWarnings response sets it to
     * false when it opens the same interstitial.
     */
    fun startWarningInterstitial(requestId: String) {
        update(requestId) {
            it.copy(
                status = START_WARNING_INTERSTITIAL_FLOW,
                addWarningInterstitialToBackStack = true
            )
        }
    }

    fun warningInterstitialFlowStarted(requestId: String) {
        updateExistingStateWithStatus(requestId, WARNING_INTERSTITIAL_FLOW_STARTED)
    }

    fun showDeleteAccountConfirmationDialog(requestId: String) {
        updateExistingStateWithStatus(requestId, SHOW_DELETE_ACCOUNT_CONFIRMATION_DIALOG)
    }

    fun errorDialogDismissed(requestId: String) {
        updateExistingStateWithStatus(requestId, DELETE_ACCOUNT_DIALOG_DISMISSED)
    }

    /**
     * serviceCallType is switched to DELETE before the call, so a retry after a failure repeats
     * the delete. The locale is left at its null default because the DELETE path never reads it.
     */
    fun deleteAccountRequestStarted(requestId: String) {
        update(requestId) {
            it.copy(
                status = REQUEST_STARTED,
                serviceCallType = DELETE
            )
        }
        // Reads the entry again after the update only to get the account's localId.
        with(requestId) { stateData ->
            handleRequest(requestId, stateData.request.localId, DELETE)
        }
    }

    /**
     * Ends the flow's analytics task as aborted, with the status name as the reason.
     */
    fun deleteAccountCanceled(requestId: String) {
        analytics.taskAbort(GASAuthEvents.AuthTaskId.DELETE_ACCOUNT_FLOW, DELETE_ACCOUNT_CANCELED.toString())
        updateExistingStateWithStatus(requestId, DELETE_ACCOUNT_CANCELED)
    }

    /**
     * Closes the flow's analytics task as a success. This is the only success call for
     * DELETE_ACCOUNT_FLOW; the REST-level tasks are closed in handleResponse.
     */
    fun deleteAccountComplete(requestId: String) {
        analytics.taskSuccess(GASAuthEvents.AuthTaskId.DELETE_ACCOUNT_FLOW)
        updateExistingStateWithStatus(requestId, DELETE_ACCOUNT_COMPLETE)
    }

    /**
     * The can-close call needs a locale. If the request's locale is null, locale!! in
     * handleRequest throws inside the try, and the flow ends in REQUEST_FAIL with UNKNOWN_ERROR.
     */
    fun makeCanCloseRequest(requestId: String) {
        updateExistingStateWithStatus(requestId, REQUEST_STARTED)
        with(requestId) {
            val request = it.request
            handleRequest(requestId, request.localId, CAN_CLOSE, request.locale)
        }
    }

    /**
     * Each lookup that must succeed throws IllegalStateException when it comes back null. Those
     * exceptions, and anything thrown by the use case, land in the catch. So every outcome,
     * success or failure, reaches handleResponse and updates the entry.
     */
    private fun handleRequest(
        requestId: String,
        localId: String,
        serviceCallType: DeleteAccountServiceType,
        locale: String? = null
    ) {
        // The call type's text, used only in the exception and log messages.
        val type = serviceCallType.type
        launch {
            try {
                val account = authInternal.getAccount(localId)
                    ?: throw IllegalStateException("account not found for $type request")
                val authEnvironment = account.authEnvironment
                    ?: throw IllegalStateException("auth Environment is null for $type request")
                val authDomainEntry = authConfig.findDomainEntry(authEnvironment)
                    ?: throw IllegalStateException("DomainEntry not found for $type request")
                val remoteId = account.remoteId
                    ?: throw IllegalStateException("RemoteId is null for $type request")
                val productInfo = account.userProfile
                // Blocks the dispatcher thread until the token is refreshed or returned. A failure
                // here is rethrown and caught below, where a TokenError gets its own mapping.
                val token = authInternal.getFreshTokenIfRequiredForStoredAccount(localId).toBlocking().value()

                // Only the CAN_CLOSE branch sends a locale and passes the profile and site names
                // on, since those feed the warning screens.
                when (serviceCallType) {
                    CAN_CLOSE -> {
                        analytics.taskStart(GASAuthEvents.AuthTaskId.CAN_CLOSE_REST_API)

                        val responseApi = loginUseCase.canCloseAccount(
                            authDomainEntry.apiPrivateHostname,
                            remoteId,
                            token!!,
                            locale!!,
                            UseCaseContext(authScreen = GASAuthEvents.AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN)
                        )
                        // Site names come from getSiteNames. For example, two workspaces with one
                        // cloud id and names "B" and "B", plus one named "A" elsewhere, give ["A",
                        // "B"].
                        handleResponse(requestId, responseApi, productInfo, account.getSiteNames(), serviceCallType)
                    }
                    DELETE -> {
                        analytics.taskStart(GASAuthEvents.AuthTaskId.DELETE_ACCOUNT_REST_API)

                        val responseApi = loginUseCase.performDeleteAccount(
                            authDomainEntry.apiPrivateHostname,
                            remoteId,
                            token!!,
                            UseCaseContext(authScreen = GASAuthEvents.AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN)
                        )
                        // The profile and site names keep their defaults here (null and empty).
                        handleResponse(requestId, responseApi, serviceCallType = serviceCallType)
                    }
                }
            } catch (tokenError: Throwable) {
                // Catches every Throwable, including the IllegalStateExceptions above and a
                // NullPointerException from the !! operators.
                Sawyer.unsafe.e(TAG, tokenError, "Exception occurred while performing $type request")
                val useCaseContext = if (serviceCallType == CAN_CLOSE) {
                    UseCaseContext(authScreen = GASAuthEvents.AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN)
                } else {
                    UseCaseContext(authScreen = GASAuthEvents.AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN)
                }
                // The dependency tags the error with the REST call that failed, so a can-close
                // failure and a delete failure are reported as different dependencies.
                val dependency = if (serviceCallType == CAN_CLOSE) Dependency.canCloseRest else Dependency.deleteAccountRest
                // A TokenError is translated by the shared mapper. Any other throwable becomes
                // UNKNOWN_ERROR with no trace ids and is reported through
                // reportDeleteAccountError; mapped token errors are not reported from this method.
                val error = if (tokenError is TokenError) {
                    ValidationError.mapTokenErrorToValidationError(tokenError, dependency)
                } else {
                    ValidationError(
                        ValidationError.Type.UNKNOWN_ERROR,
                        tokenError,
                        null,
                        null,
                        TraceIds.NoTraceIds,
                        ErrorCategory.Dependency(dependency)
                    ).also {
                        loginUseCase.reportDeleteAccountError(it, useCaseContext)
                    }
                }
                // The failure goes through the same Error branch as an API-level error, so
                // analytics and REQUEST_FAIL are handled in one place.
                handleResponse(requestId, DeleteAccountAPIResult.Error(error), serviceCallType = serviceCallType)
            }
        }
    }

    /**
     * Display names of the account's workspaces, de-duplicated per cloud id, flattened and sorted.
     */
    private fun AuthAccount.getSiteNames(): List<String> = products.flatMap { it.workspaces }
            .groupBy { it.cloudId }
            .map { siteMap ->
                siteMap.value.map { it.displayName }
            }.map { displayNames ->
                displayNames.distinct()
            }.flatten()
            .sorted()

    /**
     * Maps each API result to a status and closes the matching REST analytics task. The profile
     * and site names matter only for the can-close outcomes.
     */
    private fun handleResponse(
        requestId: String,
        deleteAccountApiResult: DeleteAccountAPIResult,
        accountProfile: AuthAccountProfile? = null,
        siteNames: List<String> = arrayListOf(),
        serviceCallType: DeleteAccountServiceType
    ) {
        when (deleteAccountApiResult) {
            is DeleteAccountAPIResult.CanCloseSuccess -> {
                analytics.taskSuccess(GASAuthEvents.AuthTaskId.CAN_CLOSE_REST_API)
                // Errors win over warnings: a response with errors [e] and warnings [w] moves to
                // ERRORS_FLOW. Warnings, profile and site names are then reset to their defaults
                // by updateToStatusAsync.
                if (deleteAccountApiResult.errors.isNotEmpty()) {
                    updateToStatusAsync(
                        requestId,
                        CAN_CLOSE_REQUEST_SUCCESS_ERRORS_FLOW,
                        deleteAccountApiResult.errors
                    )
                } else {
                    updateToStatusAsync(
                        requestId,
                        CAN_CLOSE_REQUEST_SUCCESS_WARNINGS_FLOW,
                        warnings = deleteAccountApiResult.warnings,
                        accountProfile = accountProfile,
                        siteNames = siteNames
                    )
                }
            }
            // No errors and no warnings skips the warnings screen and opens the interstitial
            // directly, without adding it to the back stack. Unlike updateToStatusAsync, this
            // leaves the stored errors and warnings as they were.
            DeleteAccountAPIResult.EmptyErrorsWarnings -> {
                analytics.taskSuccess(GASAuthEvents.AuthTaskId.CAN_CLOSE_REST_API)
                updateAsync(requestId) {
                    it.copy(
                        status = START_WARNING_INTERSTITIAL_FLOW,
                        addWarningInterstitialToBackStack = false,
                        accountProfile = accountProfile,
                        siteNames = siteNames
                    )
                }
            }
            is DeleteAccountAPIResult.DeleteAccountSuccess -> {
                analytics.taskSuccess(GASAuthEvents.AuthTaskId.DELETE_ACCOUNT_REST_API)
                // The entry's errors, warnings, profile and site names are reset to defaults along
                // with the new status.
                updateToStatusAsync(requestId, DELETE_ACCOUNT_REQUEST_SUCCESS)
            }
            is DeleteAccountAPIResult.Error -> {
                val errorType = deleteAccountApiResult.error.errorType
                // A failed REST call also fails the overall DELETE_ACCOUNT_FLOW task, even though
                // retry can still continue the same entry.
                analytics.taskFail(GASAuthEvents.AuthTaskId.DELETE_ACCOUNT_FLOW, throwable = deleteAccountApiResult.error)
                if (serviceCallType == CAN_CLOSE) {
                    analytics.taskFail(GASAuthEvents.AuthTaskId.CAN_CLOSE_REST_API, throwable = deleteAccountApiResult.error)
                } else {
                    analytics.taskFail(GASAuthEvents.AuthTaskId.DELETE_ACCOUNT_REST_API, throwable = deleteAccountApiResult.error)
                }
                // Stores the call type with the error so that retry knows which request to send
                // again.
                updateToErrorStatusAsync(requestId, errorType, serviceCallType)
            }
        }
    }

    /**
     * Overwrites all five fields together, so any argument left out resets to empty or null rather
     * than keeping the previous value.
     */
    private fun updateToStatusAsync(
        requestId: String,
        status: DeleteAccountStatus,
        errors: ArrayList<CanCloseReason> = arrayListOf(),
        warnings: ArrayList<CanCloseReason> = arrayListOf(),
        accountProfile: AuthAccountProfile? = null,
        siteNames: List<String> = arrayListOf()
    ) = updateAsync(requestId) {
        it.copy(
            status = status,
            errors = errors,
            warnings = warnings,
            accountProfile = accountProfile,
            siteNames = siteNames
        )
    }

    /**
     * UI callbacks change only the status through update; the results from launched requests go
     * through the updateAsync helpers instead.
     */
    private fun updateExistingStateWithStatus(requestId: String, status: DeleteAccountStatus) = update(requestId) {
        it.copy(status = status)
    }

    /**
     * Keeps the existing errors, warnings, profile and site names, and records which call failed
     * and the error type for the UI.
     */
    private fun updateToErrorStatusAsync(
        requestId: String,
        validationErrorType: ValidationError.Type,
        serviceCallType: DeleteAccountServiceType
    ) = updateAsync(requestId) {
        it.copy(
            status = REQUEST_FAIL,
            serviceCallType = serviceCallType,
            validationErrorType = validationErrorType
        )
    }
}
