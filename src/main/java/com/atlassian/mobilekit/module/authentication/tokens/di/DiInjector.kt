/*
 * Routes member injection for the OAuth and browser-session activities to the component stored on
 * AuthTokenModuleApi.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di

import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity

object DiInjector {

    fun inject(activity: OAuthActivity) {
        // Throws IllegalArgumentException if that component has not been set yet, rather than
        // silently skipping injection.
        val component = AuthTokenModuleApi.component ?: throw IllegalArgumentException("Required value was null.")
        component.inject(activity)
    }

    fun inject(activity: ManageBrowserSessionActivity) {
        val component = AuthTokenModuleApi.component ?: throw IllegalArgumentException("Required value was null.")
        component.inject(activity)
    }
}
