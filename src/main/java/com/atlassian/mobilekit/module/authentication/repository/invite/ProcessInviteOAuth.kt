/*
 * Invite flow status carrying an auth environment and the invitation Uri, both written to the
 * Parcel that @Parcelize generates.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import android.net.Uri
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProcessInviteOAuth(
    val environment: AuthEnvironment,
    val invitationUri: Uri
) : InviteFlowStatus(), Parcelable
