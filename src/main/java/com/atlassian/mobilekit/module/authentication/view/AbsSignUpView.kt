/*
 * Adds two sign-up launches to the auth base activity: site creation and the joinable-sites list.
 * Each is started for a result with a request code the subclass supplies, so results can be told
 * apart when they return.
 */
package com.atlassian.mobilekit.module.authentication.view

import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

abstract class AbsSignUpView : AbsAuthView() {
    fun startSiteCreation(
        accountLocalId: String,
        selectedDomain: DomainEntry,
        proceedToJoinableSites: Boolean
    ) {
        startActivityForResult(
            CreateSiteView.createNewIntent(this, accountLocalId, selectedDomain, proceedToJoinableSites),
            startSiteCreationStartCode
        )
    }

    fun startJoinableSites(
        accountLocalId: String,
        profile: AuthAccountProfile,
        selectedDomain: DomainEntry
    ) {
        // The joinable-sites screen is always opened with canCreateNewSite set to true.
        startActivityForResult(
            JoinableSitesView.createNewIntent(
                context = this,
                accountLocalId = accountLocalId,
                authAccountProfile = profile,
                domain = selectedDomain,
                canCreateNewSite = true
            ),
            joinableSitesStartCode
        )
    }

    abstract val joinableSitesStartCode: Int
    abstract val startSiteCreationStartCode: Int
}
