package com.atlassian.mobilekit.module.authentication.tokens.security

/**
 * Tells whether the device looks rooted.
 */
interface RootChecker {
    fun isRooted(): Boolean
}
