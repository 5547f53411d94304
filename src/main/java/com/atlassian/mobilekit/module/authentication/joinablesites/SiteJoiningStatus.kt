/*
 * Models where joining a single workspace stands, as five sealed variants that each carry the
 * AuthWorkspace they concern. Because the hierarchy is sealed, a when over it can cover every
 * variant without an else branch. updateSite lets a status follow a newer workspace while keeping
 * its variant and any extra data.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

sealed class SiteJoiningStatus {

    abstract val workspace: AuthWorkspace

    /**
     * Every override builds a new instance with copy, leaving the receiver unchanged;
     * SiteJoiningError keeps its error and TrackingError its throwable.
     */
    abstract fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus

    data class SiteJoined(override val workspace: AuthWorkspace) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus {
            return copy(workspace = workspace)
        }
    }

    data class SiteJoiningError(override val workspace: AuthWorkspace, val error: ValidationError) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus {
            return copy(workspace = workspace)
        }
    }

    /**
     * Holds a raw Throwable, unlike SiteJoiningError, which holds a ValidationError.
     */
    data class TrackingError(override val workspace: AuthWorkspace, val throwable: Throwable) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus {
            return copy(workspace = workspace)
        }
    }

    data class InProgress(override val workspace: AuthWorkspace) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus {
            return copy(workspace = workspace)
        }
    }

    data class NoInternet(override val workspace: AuthWorkspace) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus {
            return copy(workspace = workspace)
        }
    }
}
