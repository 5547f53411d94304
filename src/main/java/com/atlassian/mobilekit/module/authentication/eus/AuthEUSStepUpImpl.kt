/*
 * Forwards step-up calls to the EUS module API held in EUSConfig, reading it on every call so an
 * API set after injection is still used.
 */
package com.atlassian.mobilekit.module.authentication.eus

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import com.atlassian.mobilekit.module.eus.StepUpStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow

class AuthEUSStepUpImpl
    @Inject
    constructor(
        private val eusConfig: EUSConfig,
    ) : AuthEUSStepUpApi {
        // Prefers the registered workspace ARI and falls back to the unregistered one; with no
        // module API set, the result is false.
        override fun launchStepUpIfRequired(
            localAccountId: String,
            workspace: AuthWorkspace,
        ): Boolean =
            eusConfig.eusModuleApi?.launchStepUpIfRequired(
                localAccountId,
                workspace.registeredWorkspaceAri?.ari ?: workspace.unregisteredWorkspaceAri.ari,
            ) ?: false

        // Null while no module API has been set on EUSConfig.
        override val stepUpFlowStatus: SharedFlow<StepUpStatus>?
            get() = eusConfig.eusModuleApi?.stepUpFlowStatus
    }
