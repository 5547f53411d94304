package com.atlassian.mobilekit.module.user

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for providing user context information across the app.
 */
interface UserContextProvider {
    /**
     * StateFlow that emits the current user context.
     */
    val currentContext: StateFlow<UserContext>
}
