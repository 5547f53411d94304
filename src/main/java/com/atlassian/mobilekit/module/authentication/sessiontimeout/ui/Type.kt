/*
 * Declares exactly two constants, SESSION_TIMEOUT and SESSION_EXPIRED, with no fields or behavior.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

enum class Type {
    SESSION_TIMEOUT, SESSION_EXPIRED
}
