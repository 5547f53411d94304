/*
 * Stores the chosen auth environment and a remember-choice flag in a preference store and exposes
 * both as flows. The two setters write separate keys, and the environment flow combines them, so a
 * stored environment is emitted only while the flag is true.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class StickyAuthEnvironmentImpl @Inject constructor(
    private val store: PreferenceStore
) : StickyAuthEnvironment {

    /**
     * A flag that was never stored reads as false, so no environment is emitted until the flag is
     * set to true.
     */
    override val rememberAuthEnvironmentSelection = store.observe(AUTH_STICKY_ENV_KEY)
        .map { it ?: false }

    /**
     * Re-emits whenever either key changes; turning the flag off emits null but leaves the stored
     * environment in place.
     */
    override val currentAuthEnvironment = combine(
        store.observe(AUTH_ENV_SELECTION_KEY),
        rememberAuthEnvironmentSelection
    ) { authEnv, stickyEnv ->
        if (stickyEnv) authEnv else null
    }

    override fun setAuthEnvironment(environment: AuthEnvironment) {
        store.put(AUTH_ENV_SELECTION_KEY, environment)
    }

    override fun setShouldRememberAuthEnvironmentPreference(shouldRemember: Boolean) {
        store.put(AUTH_STICKY_ENV_KEY, shouldRemember)
    }

    private companion object {
        private val AUTH_ENV_SELECTION_KEY = Key("auth_environment_selection", AuthEnvironment::class.java)
        private val AUTH_STICKY_ENV_KEY = Key("auth_should_remember_environment_selection", Boolean::class.javaObjectType)
    }
}
