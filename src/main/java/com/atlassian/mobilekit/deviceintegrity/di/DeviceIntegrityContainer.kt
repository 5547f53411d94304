/*
 * Process-wide holder for the Dagger component; reading it before assignment throws.
 */
package com.atlassian.mobilekit.deviceintegrity.di

internal object DeviceIntegrityContainer {
    lateinit var component: DeviceIntegrityComponent
}
