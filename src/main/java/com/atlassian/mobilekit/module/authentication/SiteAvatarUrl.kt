package com.atlassian.mobilekit.module.authentication

/**
 * The avatar of the site: the first avatar URL among its workspaces, or null.
 */
fun AuthSiteViewModel.getSiteAvatarUrl(): String? = authSite.firstNotNullOfOrNull { it.workspaceAvatarUrl }
