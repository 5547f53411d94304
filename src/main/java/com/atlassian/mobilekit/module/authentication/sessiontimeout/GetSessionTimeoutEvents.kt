/*
 * Contract exposing a stream of session-timeout events to collectors.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import kotlinx.coroutines.flow.Flow

interface GetSessionTimeoutEvents {
    operator fun invoke(): Flow<SessionTimeoutEvent>
}
