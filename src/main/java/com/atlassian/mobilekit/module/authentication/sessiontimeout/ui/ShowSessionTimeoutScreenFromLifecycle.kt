/*
 * Suspending entry point that takes no arguments and returns nothing.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

interface ShowSessionTimeoutScreenFromLifecycle {
    suspend operator fun invoke()
}
