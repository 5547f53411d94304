/*
 * One site row for SitesAdapter: a cloud ID, the workspace shown for it, and a list of workspaces,
 * held as a ViewModel entry.
 */
package com.atlassian.mobilekit.module.authentication.adapter

import com.atlassian.mobilekit.module.authentication.account.ui.view.model.ViewModel
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

data class SiteListItem(
    val cloudId: CloudId,
    val presentedWorkspace: AuthWorkspace,
    val workspaces: List<AuthWorkspace>
) : ViewModel
