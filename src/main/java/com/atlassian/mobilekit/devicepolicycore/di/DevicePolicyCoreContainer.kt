/*
 * Holds the one process-wide component; reading component before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.atlassian.mobilekit.devicepolicycore.di

object DevicePolicyCoreContainer {
    lateinit var component: DevicePolicyCoreComponent
}
