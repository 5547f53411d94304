/*
 * Pairs a local account id with a workspace and holds a mutable badge count and description for
 * that pair.
 */
package com.atlassian.mobilekit.module.authentication.siteselection

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

class AuthSiteLinkedData(
    val accountLocalId: String,
    @Deprecated("Use cloudId instead to provide badge count and description per site")
    val authSite: AuthWorkspace
) {
    /**
     * Read from authSite on each access, so it always matches that workspace's cloudId.
     */
    val cloudId
        get() = authSite.cloudId

    /**
     * Starts at zero until a caller sets it after construction.
     */
    var badgeCount: Int = 0

    var badgeContentDescription: String? = null
}
