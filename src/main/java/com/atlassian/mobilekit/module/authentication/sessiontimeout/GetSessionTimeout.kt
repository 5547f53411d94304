/*
 * Contract for finding an account's session expiry, or null when unknown.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface GetSessionTimeout {
    suspend operator fun invoke(account: AuthAccount): Long?
}
