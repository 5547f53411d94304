/*
 * Drives a local authentication screen by turning the repository's per-request status stream into
 * LocalAuthStep values that the UI observes. During construction, the dependency component fills
 * in its injected repository, analytics and current-status holder. The caller first calls
 * getLocalAuthData, which records the request id and marks authentication as in progress.
 * localAuthStarted and localAuthExited then pass that stored id to the repository, so calling them
 * earlier does nothing. Start steps carry a new callback and built prompt info, while other
 * statuses map to singleton steps and most of them send an analytics event.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

import android.app.Application
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.atlassian.mobilekit.authentication.localauth.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.analytics.GASLocalAuthEvent
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRequest
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthStatus
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo

import javax.inject.Inject

@OpenClassDebug
class LocalAuthViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Set by the inject call in init; because they are lateinit, reading any of these three before
     * that call throws.
     */
    @Inject
    internal lateinit var repo: LocalAuthRepo
    @Inject
    internal lateinit var analytics: LocalAuthAnalytics
    @Inject
    internal lateinit var currentStatus: LocalAuthCurrentStatus
    /**
     * Id of the most recent request passed to getLocalAuthData; it stays null until then, and
     * while null, localAuthStarted and localAuthExited skip the repository.
     */
    private var requestId: String? = null

    init {
        LocalAuthDependencyContainer.component.inject(this)
    }

    internal fun getLocalAuthData(
        requestId: String,
        localAuthPromptInfo: LocalAuthPromptInfo,
        prevRequestId: String? = null
    ): LiveData<LocalAuthStep> {
        this.requestId = requestId
        val localAuthRequest = LocalAuthRequest(
            requestId,
            localAuthPromptInfo,
            prevRequestId
        )
        // The in-progress flag is raised before the repository is queried, and only
        // localAuthExited lowers it.
        currentStatus.setInProgress(true)
        // The mapping lambda runs for each status the repository emits while the result is
        // observed, so analytics events are sent once per emission, not once per call.
        return repo.getRequestData(localAuthRequest).map {
            when (it.status) {
                LocalAuthStatus.INITIAL -> {
                    // Each INITIAL emission gets a fresh callback and prompt, both bound to this
                    // call's requestId parameter rather than to the stored field.
                    val localAuthCallback: LocalAuthCallback =
                        LocalAuthCallback(requestId, LocalAuthMessenger(requestId, repo))
                    val localAuthPromptInfoBuilder =
                        LocalBiometricPromptInfo(
                            getApplication(),
                            it.request.localAuthPromptInfo
                        )
                    val promptInfo = localAuthPromptInfoBuilder.build()
                    analytics.trackEvent(GASLocalAuthEvent.localAuthScreenEvent)
                    LocalAuthStart(localAuthCallback, promptInfo, true)
                }
                LocalAuthStatus.RECONNECT -> {
                    val localAuthCallback: LocalAuthCallback =
                        LocalAuthCallback(requestId, LocalAuthMessenger(requestId, repo))
                    val localAuthPromptInfoBuilder =
                        LocalBiometricPromptInfo(
                            getApplication(),
                            it.request.localAuthPromptInfo
                        )
                    val promptInfo = localAuthPromptInfoBuilder.build()
                    // A reconnect asks to connect only on API 29 (Q) and later: on API 28
                    // shouldConnect is false, and on API 29 it is true.
                    val shouldConnect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    analytics.trackEvent(GASLocalAuthEvent.localAuthScreenEvent)
                    LocalAuthStart(localAuthCallback, promptInfo, shouldConnect)
                }
                LocalAuthStatus.IN_PROGRESS -> {
                    LocalAuthInProgress
                }
                LocalAuthStatus.SUCCESS -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthSuccess)
                    LocalAuthSuccess
                }
                LocalAuthStatus.FAILED -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthFailed)
                    LocalAuthFailed
                }
                // Lockout is tracked with the same failed event as FAILED, but it yields its own
                // step for the UI.
                LocalAuthStatus.ERROR_LOCKOUT -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthFailed)
                    LocalAuthErrorLockout
                }
                LocalAuthStatus.CANCELED -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthCanceled)
                    LocalAuthCanceled
                }
            }
        }
    }

    internal fun localAuthStarted(callback: LocalAuthCallback) {
        requestId?.let {
            repo.localAuthStarted(it, callback)
        }
    }

    internal fun localAuthExited() {
        // The flag is cleared even when no request id was ever stored.
        currentStatus.setInProgress(false)
        requestId?.let {
            repo.localAuthExited(it)
        }
    }

    internal fun localAuthRetryClicked() {
        analytics.trackEvent(GASLocalAuthEvent.retryClicked)
    }

    internal fun localAuthBackPressed(isLockedDown: Boolean) {
        analytics.trackEvent(GASLocalAuthEvent.backButtonClicked, mapOf("isLockDown" to isLockedDown))
    }

    internal fun reportCancelOnBiometricDialogMissing() {
        // Reuses the canceled event and adds a dialog_missing flag, which separates this case from
        // an ordinary cancel in analytics.
        analytics.trackEvent(GASLocalAuthEvent.localAuthCanceled, mapOf("dialog_missing" to true))
    }
}
