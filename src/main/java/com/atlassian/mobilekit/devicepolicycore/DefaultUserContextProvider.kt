/*
 * Supplies a UserContextProvider whose context stays None: the mutable flow is private and nothing
 * in the class assigns it, so collectors only ever see that initial value.
 */
package com.atlassian.mobilekit.devicepolicycore

import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.UserContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DefaultUserContextProvider : UserContextProvider {
    private var _currentContext = MutableStateFlow<UserContext>(None)
    override val currentContext: StateFlow<UserContext> = _currentContext.asStateFlow()
}
