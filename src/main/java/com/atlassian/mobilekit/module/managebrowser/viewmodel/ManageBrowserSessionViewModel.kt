/*
 * Turns the repository's browser-session flow data into steps that a screen observes, and passes
 * screen callbacks back to the repository. A caller gets LiveData from
 * getManageBrowserSessionData, which builds a request from the id and environment. Each
 * ManageBrowserSessionData update then runs through transform. Callbacks such as
 * manageBrowserFlowStarted, checkManageBrowserFlowCanceled, unsupportedBrowserFound and
 * noBrowserFound go through forRequest to the repository, and the updated data comes back through
 * transform as the next step. Analytics events are tracked alongside the transitions.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

import android.content.Context
import android.content.pm.ResolveInfo

import androidx.lifecycle.LiveData

import com.atlassian.mobilekit.idcore.authentication.openid.BrowserFinder
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionData
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRequest

import javax.inject.Inject

internal open class ManageBrowserSessionViewModel
    @Inject
    constructor(
        private val context: Context,
        override val repo: ManageBrowserSessionRepo,
        private val tokenConfig: AuthTokenConfig,
        private val mdmInfo: MDMInfo,
        private val authAnalytics: AuthAnalytics
    ) :
    AbstractLiveDataViewModel<ManageBrowserSessionRequest, ManageBrowserSessionData, ManageBrowserSessionStep>() {
        companion object {
            private const val TAG = "ManageBrowserSessionViewModel"
        }

        // Wraps the id and environment in a request and returns whatever getFlowData yields for
        // that request.
        internal open fun getManageBrowserSessionData(
            requestId: String,
            authEnvironment: AuthEnvironment
        ): LiveData<ManageBrowserSessionStep> {
            return getFlowData(ManageBrowserSessionRequest(requestId, authEnvironment))
        }

        // The branches are checked in order. Data for a flow not yet started always yields the
        // start step, even if the cancel or error flags are set. After that, cancel takes priority
        // over error, and any other state maps to ManageBrowserSessionNoOp.
        override fun transform(flowData: ManageBrowserSessionData): ManageBrowserSessionStep {
            return when {
                !flowData.manageBrowserFlowStarted -> {
                    // Without an OAuth domain entry for the environment there is no base URI to
                    // build. This branch tracks and logs the miss, and the return exits transform
                    // itself with an internal unknown error instead of a start step.
                    val oauthConfig = tokenConfig.findDomainEntry(flowData.authEnvironment) ?: run {
                        authAnalytics.trackPlatformEvent(GASAuthEvents.oauthDomainNotFound)
                        Sawyer.safe.wtf(
                            TAG,
                            IllegalStateException("Domain information not found"),
                            "Domain information not found"
                        )
                        return ManageBrowserSessionErrorOccurred(
                            TokenError(
                                TokenError.Type.UNKNOWN_ERROR,
                                null,
                                null,
                                errorCategory = ErrorCategory.Internal
                            )
                        )
                    }
                    val browserFinder = BrowserFinder(context)
                    // Example: a forced package name gives a start step with forcePackageName set
                    // and an empty browsersList. A null name gives the finder's browser list and a
                    // null forcePackageName.
                    val forcePackageName: String? = browserFinder.forcedTargetPackageName
                    var browserList = arrayListOf<ResolveInfo>()
                    // A forced target package makes the browser list unnecessary
                    if (forcePackageName == null) {
                        browserList = browserFinder.getBrowsersList()
                    }

                    // The screen event is tracked only on this branch, each time data for a
                    // not-started flow is transformed.
                    authAnalytics.trackPlatformEvent(GASAuthEvents.manageBrowserSessionScreenEvent)

                    ManageBrowserSessionStarted(
                        baseUri = tokenConfig.removeAccountBaseUri(oauthConfig),
                        forcePackageName = forcePackageName,
                        browsersList = browserList
                    )
                }

                // This branch is reached only for started flows. The canceled event is tracked on
                // every transform of canceled data.
                flowData.manageBrowserFlowCanceled -> {
                    authAnalytics.trackPlatformEvent(GASAuthEvents.manageBrowserSessionCanceled)

                    ManageBrowserSessionCanceled
                }

                // An error flag with no stored error object still reaches the screen as an
                // internal unknown error, so this step never carries a null error.
                flowData.errorOccurred -> {
                    ManageBrowserSessionErrorOccurred(
                        flowData.error
                            ?: TokenError(
                                TokenError.Type.UNKNOWN_ERROR,
                                null,
                                null,
                                errorCategory = ErrorCategory.Internal
                            )
                    )
                }

                else -> ManageBrowserSessionNoOp
            }
        }

        override fun onErrorAcknowledged() {
        }

        // Marks the flow as begun in the repository. After that, transform stops producing the
        // start step for this request.
        open fun manageBrowserFlowStarted() {
            forRequest { repo.manageBrowserFlowStarted(it) }
        }

        // If the repository marks the flow canceled, transform emits ManageBrowserSessionCanceled.
        open fun checkManageBrowserFlowCanceled() {
            forRequest { repo.checkManageBrowserFlowCanceled(it) }
        }

        // Tracks the event, then stores an UNSUPPORTED_BROWSER error with a system dependency
        // category. Once the flow has started, transform turns this into an error step.
        open fun unsupportedBrowserFound(packageName: String) {
            forRequest { requestId ->
                trackUnsupportedBrowserFoundEvent(packageName)

                repo.updateToError(
                    requestId,
                    TokenError(
                        TokenError.Type.UNSUPPORTED_BROWSER,
                        null,
                        "unsupported error type",
                        null,
                        ErrorCategory.Dependency(Dependency.system)
                    )
                )
            }
        }

        open fun noBrowserFound() {
            forRequest { requestId ->
                val type = if (mdmInfo.getWorkProfileOwnerInfo() != null) {
                    TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE
                } else {
                    TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE
                }
                authAnalytics.trackPlatformEvent(
                    GASAuthEvents.manageBrowserSessionNoBrowserFound,
                    mdmInfo.getProfileProperties()
                )
                repo.updateToError(
                    requestId,
                    TokenError(
                        type,
                        null,
                        "no browser found",
                        null,
                        ErrorCategory.Dependency(Dependency.system)
                    )
                )
            }
        }

        // Sends analytics only and leaves repository state unchanged. The profile properties come
        // second in the merged map, so a profile key named packageName would replace the launched
        // package name.
        open fun browserLaunched(packageName: String) {
            forRequest {
                authAnalytics.trackPlatformEvent(
                    GASAuthEvents.manageBrowserSessionBrowserLaunched,
                    mapOf("packageName" to packageName) + mdmInfo.getProfileProperties()
                )
            }
        }

        // Sends only the package name, without the profile properties that browserLaunched adds.
        open fun trackUnsupportedBrowserFoundEvent(packageName: String) {
            forRequest {
                authAnalytics.trackPlatformEvent(
                    GASAuthEvents.manageBrowserSessionUnsupportedBrowserFound,
                    mapOf("packageName" to packageName)
                )
            }
        }
    }
