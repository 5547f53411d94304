/*
 * Chooses whether an event is logged as a screen view or a UI action.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

internal enum class AppSwitcherEventType {
    SCREEN,
    UI
}
