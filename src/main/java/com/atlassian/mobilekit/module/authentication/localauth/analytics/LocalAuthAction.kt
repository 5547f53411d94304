/*
 * Action verbs for events; actionName is the string sent to the tracker.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal enum class LocalAuthAction(val actionName: String) {
    NONE_ACTION("none"),
    CLICKED("clicked"),
    SUCCESS("success"),
    FAILED("failed"),
    CANCELED("canceled"),
    SHOWN("shown"),
}
