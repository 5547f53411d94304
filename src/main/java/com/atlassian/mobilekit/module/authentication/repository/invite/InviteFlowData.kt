/*
 * Holds one invite flow's request and current status, plus results that stay null until a step
 * supplies them; copy() can add each result.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import kotlinx.parcelize.Parcelize

@Parcelize
data class InviteFlowData(
    val request: InviteFlowRequest,
    val status: InviteFlowStatus,
    val domain: DomainEntry? = null,
    val continueUrl: String? = null,
    val authToken: AuthToken? = null,
    val sitesAndProfileResponse: SitesAndProfileResponse? = null
) : Parcelable
