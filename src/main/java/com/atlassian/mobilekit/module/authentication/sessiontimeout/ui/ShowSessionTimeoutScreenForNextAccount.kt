/*
 * Contract for a suspending call that reports success as a Boolean.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

interface ShowSessionTimeoutScreenForNextAccount {
    suspend operator fun invoke(): Boolean
}
