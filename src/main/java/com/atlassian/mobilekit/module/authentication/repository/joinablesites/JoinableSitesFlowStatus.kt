/*
 * Sealed, parcelable root type for joinable sites flow status values.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcelable

sealed class JoinableSitesFlowStatus : Parcelable {
}
