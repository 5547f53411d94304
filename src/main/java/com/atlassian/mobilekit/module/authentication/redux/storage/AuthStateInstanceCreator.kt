/*
 * Gives Gson an AuthState to populate during deserialization, starting from an empty map, so no
 * no-argument constructor is required.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.google.gson.InstanceCreator
import java.lang.reflect.Type

class AuthStateInstanceCreator : InstanceCreator<AuthState> {
    override fun createInstance(type: Type): AuthState {
        return AuthStateImpl(emptyMap())
    }
}
