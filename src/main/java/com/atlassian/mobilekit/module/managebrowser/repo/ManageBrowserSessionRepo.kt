/*
 * Keeps per-request state for the manage-browser session flow and sends analytics as that state
 * changes. An entry starts with all flags off. manageBrowserFlowStarted sets the started flag and
 * logs a task start. updateToError records the error and logs a failure.
 * checkManageBrowserFlowCanceled marks the flow as cancelled and logs an abort, but only if the
 * flow was already started.
 */
package com.atlassian.mobilekit.module.managebrowser.repo

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import javax.inject.Inject

public open class ManageBrowserSessionRepo @Inject constructor(
    private val authTokenAnalytics: AuthAnalytics
) : AbstractLiveDataRepository<ManageBrowserSessionRequest, ManageBrowserSessionData>(KET_MANAGE_BROWSER_SESSION_REPO) {

    public companion object {
        private const val KET_MANAGE_BROWSER_SESSION_REPO = "KET_MANAGE_BROWSER_SESSION_REPO"
        public const val MANAGE_BROWSER_SESSION_FLOW_CANCELED: String = "MANAGE_BROWSER_SESSION_FLOW_CANCELED"
    }

    override fun buildNewEntry(request: ManageBrowserSessionRequest): ManageBrowserSessionData {
        return ManageBrowserSessionData(
            requestId = request.requestId,
            authEnvironment = request.authEnvironment
        )
    }

    /**
     * The state argument is passed to update as the entry key, in the same way the other methods
     * pass requestId.
     */
    public fun updateToError(
        state: String,
        error: TokenError
    ) {
        // Analytics run inside the update lambda, so a failure is logged only when update invokes
        // it. The error type's text becomes the message, and the category is a system dependency.
        update(state) { requestData ->
            authTokenAnalytics.taskFail(
                taskId = GASAuthEvents.AuthTaskId.MANAGE_BROWSER_SESSION_FLOW,
                errorMessage = error.errorType.toString(),
                errorCategory = ErrorCategory.Dependency(
                    dependency = Dependency.system
                )
            )
            requestData.copy(errorOccurred = true, error = error)
        }
    }

    public fun manageBrowserFlowStarted(requestId: String) {
        update(requestId) { requestData ->
            authTokenAnalytics.taskStart(GASAuthEvents.AuthTaskId.MANAGE_BROWSER_SESSION_FLOW)
            requestData.copy(manageBrowserFlowStarted = true)
        }
    }

    public fun checkManageBrowserFlowCanceled(requestId: String) {
        update(requestId) { requestData ->
            if (requestData.manageBrowserFlowStarted) {
                authTokenAnalytics.taskAbort(
                    taskId = GASAuthEvents.AuthTaskId.MANAGE_BROWSER_SESSION_FLOW,
                    cancelReason = MANAGE_BROWSER_SESSION_FLOW_CANCELED
                )
                requestData.copy(manageBrowserFlowCanceled = true)
            } else {
                requestData
            }
        }
    }

    override fun retry(data: ManageBrowserSessionData) {
        // DO Nothing
    }
}
