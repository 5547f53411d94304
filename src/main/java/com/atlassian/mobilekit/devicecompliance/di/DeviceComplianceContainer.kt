/*
 * Holds the one shared component; reading it before it is assigned throws.
 */
package com.atlassian.mobilekit.devicecompliance.di

internal object DeviceComplianceContainer {
    lateinit var component: DeviceComplianceComponent
}
