/*
 * A stateless invite flow status, held as one shared parcelable object.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import kotlinx.parcelize.Parcelize

@Parcelize
object ProcessCompleteInviteFlow : InviteFlowStatus()
