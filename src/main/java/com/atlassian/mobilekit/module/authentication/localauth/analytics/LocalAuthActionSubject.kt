/*
 * Action subjects; subjectName is sent with the action for UI and operational events.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal enum class LocalAuthActionSubject(val subjectName: String) {
    NONE_SUBJECT("none"),
    BUTTON("button"),
    LOCAL_AUTH_SUBJECT("localAuthentication"),
    ERROR("error"),
}
