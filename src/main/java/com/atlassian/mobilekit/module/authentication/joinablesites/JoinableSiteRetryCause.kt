/*
 * Retry reasons, carried by MaxRetriesExceededException.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

enum class JoinableSiteRetryCause {
    NON_COMPLETE,
    NO_INTERNET
}
