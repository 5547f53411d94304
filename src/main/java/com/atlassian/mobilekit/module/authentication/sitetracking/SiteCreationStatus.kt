/*
 * Models the outcome of tracking a site's creation as a closed set of states, each holding the
 * account and the site. Every state implements updateSite by copying itself with only the site
 * replaced, so a caller can refresh site data without losing the state kind or its extra fields.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

sealed class SiteCreationStatus {

    data class InProgress(val account: AuthAccount, override val site: AuthSite) :
        SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = this.copy(site = site)
    }

    data class Created(val account: AuthAccount, override val site: AuthSite) :
        SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = this.copy(site = site)
    }

    data class CreationError(
        val account: AuthAccount,
        override val site: AuthSite,
        val originalResponse: String
    ) :
        SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = this.copy(site = site)
    }

    data class NoInternet(val account: AuthAccount, override val site: AuthSite) :
        SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = this.copy(site = site)
    }

    data class TrackingError(
        val account: AuthAccount,
        override val site: AuthSite,
        val throwable: Throwable? = null
    ) :
        SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = this.copy(site = site)
    }

    /**
     * Returns a new status of the same subtype, and the receiver stays unchanged because data
     * class copy creates a new instance; for example, CreationError keeps its originalResponse.
     */
    abstract fun updateSite(site: AuthSite): SiteCreationStatus
    abstract val site: AuthSite
}
