/*
 * Parcelable request that starts a site-is-ready flow, carrying the repository request id and the
 * site-creation email URL.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class SiteIsReadyRequest(
    override val requestId: String,
    val siteCreationEmailUrl: String
) : RepoRequest, Parcelable
