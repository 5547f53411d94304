/*
 * Contract for starting step-up for an account on a workspace and for observing step-up status.
 */
package com.atlassian.mobilekit.module.authentication.eus

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.eus.StepUpStatus
import kotlinx.coroutines.flow.SharedFlow

interface AuthEUSStepUpApi {
    fun launchStepUpIfRequired(
        localAccountId: String,
        workspace: AuthWorkspace,
    ): Boolean

    /**
     * Null when no status stream is available.
     */
    val stepUpFlowStatus: SharedFlow<StepUpStatus>?
}
