/*
 * Bundles a joinable-sites request with its flow status, an optional workspace and a site list
 * into one value that Android can parcel.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property's type
 * must itself be parcelable.
 */
@Parcelize
data class JoinableSitesFlowData(
    val request: JoinableSitesRequest,
    val status: JoinableSitesFlowStatus,
    val workspace: AuthWorkspace? = null,

    /**
     * List of Joinable Sites
     */
    val joinableSitesList: List<JoinableSiteParcelable> = emptyList(),
) : Parcelable
