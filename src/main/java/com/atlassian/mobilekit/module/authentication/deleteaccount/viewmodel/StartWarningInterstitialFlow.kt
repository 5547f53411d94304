/*
 * Delete-account step carrying a back-stack flag plus an optional account profile and site names,
 * both null unless given.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

data class StartWarningInterstitialFlow(
    val addToBackStack: Boolean,
    val accountProfile: AuthAccountProfile? = null,
    val siteNames: List<String>? = null
) : DeleteAccountStep()
