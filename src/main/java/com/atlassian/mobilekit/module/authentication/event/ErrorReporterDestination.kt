/*
 * Names the places error reports can go, NOWHERE included.
 */
package com.atlassian.mobilekit.module.authentication.event

enum class ErrorReporterDestination {
    SENTRY,
    SPLUNK,
    NOWHERE
}
