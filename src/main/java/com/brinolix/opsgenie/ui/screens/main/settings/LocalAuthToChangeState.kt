/*
 * Pairs a local auth module with the state it is meant to switch to.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi

data class LocalAuthToChangeState(
    val localAuth: LocalAuthModuleApi,
    val intendedState: Boolean,
)
