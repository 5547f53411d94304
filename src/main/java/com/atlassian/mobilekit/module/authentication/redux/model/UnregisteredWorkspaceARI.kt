/*
 * Wraps a workspace ARI string so it can travel in Parcels.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class UnregisteredWorkspaceARI(val ari: String) : Parcelable
