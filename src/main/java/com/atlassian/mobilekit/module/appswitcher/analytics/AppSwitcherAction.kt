/*
 * Action names sent with app switcher UI events, as strings.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

internal enum class AppSwitcherAction(val action: String) {
    NONE("none"),
    CLICKED("clicked")
}
