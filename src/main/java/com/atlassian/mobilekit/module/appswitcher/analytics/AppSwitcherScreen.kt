/*
 * Screen name under which all app switcher events are tracked.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

internal enum class AppSwitcherScreen(val screen: String) {
    APP_SWITCHER_SCREEN("appSwitcherScreen")
}
