/*
 * Selects which tracker path trackAnonymousEvent uses to log an event.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal enum class LocalAuthEventType {
    SCREEN,
    UI,
    OPERATIONAL,
}
