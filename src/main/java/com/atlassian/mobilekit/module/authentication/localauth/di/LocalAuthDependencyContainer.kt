/*
 * Process-wide holder of the component; reading it before assignment throws, as with any lateinit
 * property.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di

internal object LocalAuthDependencyContainer {
    lateinit var component: LocalAuthComponent
}
