/*
 * Action subject strings for app switcher events; screen events use NONE.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

internal enum class AppSwitcherActionSubject(val subject: String) {
    NONE("none"),
    BUTTON("button")
}
