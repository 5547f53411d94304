/*
 * Gives the first site's workspace avatar URL, or null if there are no sites.
 */
package com.atlassian.mobilekit.module.authentication

internal val AuthSiteViewModel.siteAvatarUrl: String?
    get() = authSite.asSequence().map { it.workspaceAvatarUrl }.firstOrNull()
