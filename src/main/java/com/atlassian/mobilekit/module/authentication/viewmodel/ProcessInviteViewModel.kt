/*
 * Connects the invite-processing screen to ProcessInviteFlowRepository. getFlowData wraps the
 * request id and invitation URL into an InviteFlowRequest for the inherited LiveData pipeline, and
 * transform turns each InviteFlowData into a ProcessInviteStep. Each user or OAuth event is
 * forwarded to the repository through forRequest, using the value that forRequest supplies.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.invite.InviteFlowData
import com.atlassian.mobilekit.module.authentication.repository.invite.InviteFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteFlowRepository
import javax.inject.Inject

public open class ProcessInviteViewModel @Inject internal constructor(
    override val repo: ProcessInviteFlowRepository,
    private val authInternal: AuthInternalApi
) : AbstractLiveDataViewModel<InviteFlowRequest, InviteFlowData, ProcessInviteStep>() {

    public fun getFlowData(requestId: String, invitationUrl: String): LiveData<ProcessInviteStep> {
        return getFlowData(InviteFlowRequest(requestId, invitationUrl))
    }

    /**
     * Pairs the repository status with the token module API, which is read from authInternal on
     * every transform, so each emitted step carries both.
     */
    override fun transform(flowData: InviteFlowData): ProcessInviteStep {
        return ProcessInviteStep(flowData.status, authInternal.getAuthTokenModuleApi())
    }

    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    public fun oauthStarted() {
        forRequest { repo.processInviteOAuthStarted(it) }
    }

    public fun onOAuthInviteSuccess(token: AuthToken) {
        forRequest { repo.onOAuthInviteSuccess(it, token) }
    }

    public fun onOAuthInviteFailed() {
        forRequest { repo.onOAuthInviteFailed(it) }
    }

    public fun onBackPressed() {
        // BackPress should act same way as OAuth invite cancel
        forRequest { repo.onOAuthInviteCanceled(it) }
    }

    /**
     * Calls the same repository method as onBackPressed, so an explicit cancel and a back press
     * leave the flow in the same state.
     */
    public fun onOAuthInviteCanceled() {
        forRequest { repo.onOAuthInviteCanceled(it) }
    }
}
