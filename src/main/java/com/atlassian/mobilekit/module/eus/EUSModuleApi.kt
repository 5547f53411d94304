package com.atlassian.mobilekit.module.eus

import kotlinx.coroutines.flow.SharedFlow

public interface EUSModuleApi {

    public val stepUpResponseInterceptor: EUSResponseInterceptorApi

    /**
     * Collect this to learn how a step-up launched for a given accountLocalId ended.
     */
    public val stepUpFlowStatus: SharedFlow<StepUpStatus>

    //Check for required step up and trigger the step up flow.
    //Returns true if step up is required
    public fun launchStepUpIfRequired(accountLocalId: String, selectedWorkspaceAri: String): Boolean
}
