/*
 * Pairs a request id, required by RepoRequest, with the invitation URL, parcelable through
 * @Parcelize.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class InviteFlowRequest(override val requestId: String, val invitationUrl: String) : RepoRequest, Parcelable
