/*
 * Exposes the user context as a read-only StateFlow that starts at None; the mutable flow is
 * private and never written here, so collectors only ever see None.
 */
package com.brinolix.opsgenie.di.module.app.usercontext

import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.UserContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class OpsgenieUserContextRepository @Inject constructor() : UserContextProvider {
    private val _currentContext = MutableStateFlow<UserContext>(None)
    override val currentContext: StateFlow<UserContext> = _currentContext.asStateFlow()
}
