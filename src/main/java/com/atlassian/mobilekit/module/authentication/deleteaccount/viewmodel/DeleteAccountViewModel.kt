/*
 * Turns delete-account repository state into UI steps and sends user actions back to the
 * repository, logging analytics events along the way. A caller gets a LiveData stream from
 * getDeleteAccountData, and transform converts each DeleteAccountRepoData behind that stream into
 * one DeleteAccountStep. Each action method runs inside forRequest and passes the value it
 * supplies to a matching repo call. Some of these methods log an analytics event first.
 * onLinkClicked is the only action that logs an event without calling the repo.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepoData
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepoRequest
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

@OpenClassDebug
internal open class DeleteAccountViewModel @Inject constructor(
    override val repo: DeleteAccountRepo,
    private val authAnalytics: AuthAnalytics
) : AbstractLiveDataViewModel<DeleteAccountRepoRequest, DeleteAccountRepoData, DeleteAccountStep>() {

    /**
     * Packs the three ids into a DeleteAccountRepoRequest and returns the LiveData that the base
     * class's getFlowData gives for it.
     */
    internal open fun getDeleteAccountData(requestId: String, localId: String, locale: String): LiveData<DeleteAccountStep> {
        return getFlowData(DeleteAccountRepoRequest(requestId, localId, locale))
    }

    /**
     * Maps exactly one step for each status. Branches that track analytics fire their event every
     * time transform runs for that status. Any status not listed becomes DeleteAccountNoop.
     */
    override fun transform(flowData: DeleteAccountRepoData): DeleteAccountStep {
        with(flowData) {
            return when (status) {
                DeleteAccountStatus.START_CAN_CLOSE_REQUEST -> {
                    authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountCanCloseScreen)
                    StartDeleteAccountEligibilityCheck
                }
                DeleteAccountStatus.REQUEST_STARTED -> RequestStarted
                DeleteAccountStatus.CAN_CLOSE_REQUEST_SUCCESS_WARNINGS_FLOW -> {
                    // Passes the warnings and the profile through unchanged. The profile may be
                    // null.
                    return StartCanCloseRequestWarningsFlow(
                        warnings = warnings,
                        accountProfile = accountProfile
                    )
                }
                DeleteAccountStatus.CAN_CLOSE_REQUEST_SUCCESS_ERRORS_FLOW -> {
                    // Entries with the support-documentation code are hidden from the UI, but the
                    // next line maps the unfiltered list. So analytics still reports every code:
                    // codes [A, SUPPORT_DOCUMENTATION] show [A] and log both.
                    val filteredErrors = this.errors.filterNot { it.code == SUPPORT_DOCUMENTATION_ERROR_CODE }
                    val errorCodes = this.errors.map { it.code }
                    authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountCannotDelete, mapOf(ERROR_CODES to errorCodes))
                    // The list is copied because the step's field is declared as an ArrayList.
                    StartCanCloseRequestErrorsFlow(errors = ArrayList(filteredErrors))
                }
                DeleteAccountStatus.START_WARNING_INTERSTITIAL_FLOW -> {
                    authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountConfirmationScreen)
                    StartWarningInterstitialFlow(
                        addToBackStack = addWarningInterstitialToBackStack,
                        accountProfile = accountProfile,
                        siteNames = siteNames
                    )
                }
                DeleteAccountStatus.SHOW_DELETE_ACCOUNT_CONFIRMATION_DIALOG -> ShowDeleteAccountConfirmationDialog
                DeleteAccountStatus.REQUEST_FAIL -> {
                    // A REQUEST_FAIL status must carry a validation error type, because a null
                    // value throws a NullPointerException here.
                    val errorType = validationErrorType!!
                    // Only a forbidden error also logs the managed-account event. Every failure
                    // still becomes a RequestFail.
                    if (errorType == ValidationError.Type.CAN_CLOSE_FORBIDDEN) {
                        authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountManaged)
                    }
                    RequestFail(errorType = errorType, serviceType = serviceCallType)
                }
                DeleteAccountStatus.DELETE_ACCOUNT_CANCELED ->
                    DeleteAccountCanceled
                DeleteAccountStatus.DELETE_ACCOUNT_COMPLETE -> {
                    DeleteAccountComplete
                }
                DeleteAccountStatus.DELETE_ACCOUNT_REQUEST_SUCCESS -> {
                    // The shown date is the current device time plus DELETE_ACCOUNT_TIME_PERIOD
                    // (14) days. Calendar rolls the result over month and year ends, so the 20th
                    // of a 31-day month gives the 3rd of the next month.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, DELETE_ACCOUNT_TIME_PERIOD)
                    val displayDate = displayDateFormat.format(calendar.time)
                    authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountSuccessScreen)
                    DeleteAccountRequestSuccess(
                        date = displayDate
                    )
                }
                else -> DeleteAccountNoop
            }
        }
    }

    /**
     * Uses the device's default locale, so month names follow the device and not the locale passed
     * to getDeleteAccountData.
     */
    private val displayDateFormat = SimpleDateFormat("MMMM dd, yyyy")

    open fun performCanCloseRequest() {
        forRequest {
            repo.makeCanCloseRequest(it)
        }
    }

    /**
     * The continue tap is logged before the repo is asked to start the warning interstitial.
     */
    open fun startWarningInterstitialFlow() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountCanCloseContinue)
            repo.startWarningInterstitial(it)
        }
    }

    open fun warningInterstitialFlowStarted() {
        forRequest {
            repo.warningInterstitialFlowStarted(it)
        }
    }

    open fun showDeleteAccountConfirmationDialog() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountConfirmationContinue)
            repo.showDeleteAccountConfirmationDialog(it)
        }
    }

    /**
     * This method and cancelCanCloseFlow end in the same repo call and differ only in the
     * analytics event they log.
     */
    open fun cancelWarningInterstitialFlow() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountConfirmationScreenClosed)
            repo.deleteAccountCanceled(it)
        }
    }

    open fun cancelCanCloseFlow() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountCanCloseScreenClosed)
            repo.deleteAccountCanceled(it)
        }
    }

    open fun deleteAccountComplete() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountSuccessScreenClosed)
            repo.deleteAccountComplete(it)
        }
    }

    /**
     * Dismissing the confirmation dialog uses the same repo call as onErrorAcknowledged, plus a
     * cancel event.
     */
    open fun confirmationDialogDismissed() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountDialogCancel)
            repo.errorDialogDismissed(it)
        }
    }

    open fun deleteAccountRequestStarted() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountDialogConfirm)
            repo.deleteAccountRequestStarted(it)
        }
    }

    override fun onErrorAcknowledged() {
        forRequest {
            repo.errorDialogDismissed(it)
        }
    }

    /**
     * The when is used as an expression, so it must cover every DeleteAccountLinkType. A new link
     * type will not compile until it gets an event.
     */
    fun onLinkClicked(linkType: DeleteAccountLinkType) {
        val event = when (linkType) {
            DeleteAccountLinkType.EXCEPTION_LINK -> GASAuthEvents.deleteAccountExceptionLinkTapped
            DeleteAccountLinkType.FORBIDDEN_LINK -> GASAuthEvents.deleteAccountForbiddenLinkTapped
            DeleteAccountLinkType.SUPPORT_LINK -> GASAuthEvents.deleteAccountSupportLinkTapped
        }
        authAnalytics.trackPlatformEvent(event)
    }

    companion object {
        /**
         * Number of days added to today to build the date shown on the success step.
         */
        private const val DELETE_ACCOUNT_TIME_PERIOD = 14
        private const val SUPPORT_DOCUMENTATION_ERROR_CODE = "SUPPORT_DOCUMENTATION"
        /**
         * Map key under which the full, unfiltered list of can-close error codes is sent with the
         * cannot-delete event.
         */
        const val ERROR_CODES = "ERROR_CODES"
    }
}
