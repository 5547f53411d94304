/*
 * Holds the Dagger component; it must be assigned before any injection.
 */
package com.atlassian.mobilekit.module.appswitcher

internal object AppSwitcherContainer {
    lateinit var component: AppSwitcherComponent
}
