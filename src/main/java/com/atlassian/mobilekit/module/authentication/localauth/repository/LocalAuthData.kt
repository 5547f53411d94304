/*
 * Snapshot of one request: its status plus attached callbacks, which become null after
 * authentication exits.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback

data class LocalAuthData(
    val request: LocalAuthRequest,
    val status: LocalAuthStatus,
    val authCallbacks: MutableList<LocalAuthCallback>?
)
