/*
 * Fetches the current AuthState on Dispatchers.IO for startPasswordReset, which checks it before
 * registering a new account id.
 */
package com.atlassian.mobilekit.module.authentication.v2

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MobileKitAuth.passwordResetAuthState(): AuthState {
    return withContext(Dispatchers.IO) {
        authStateStore.state
    }
}
