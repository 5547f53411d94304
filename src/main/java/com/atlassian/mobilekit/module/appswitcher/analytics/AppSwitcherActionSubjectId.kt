/*
 * Subject ids naming which app switcher button a UI event came from.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

internal enum class AppSwitcherActionSubjectId(val subjectId: String) {
    NONE("none"),
    SWITCH_TO("switchTo"),
    DISCOVER("discover"),
    CANCEL_APP_SWITCHER("cancelAppSwitcher")
}
