/*
 * Sealed root of invite flow statuses, so a when over them can be exhaustive.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import android.os.Parcelable

sealed class InviteFlowStatus : Parcelable
