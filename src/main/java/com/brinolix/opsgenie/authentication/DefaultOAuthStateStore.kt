/*
 * Keeps a per-user OAuth on/off flag in the OAuth-state preference store, keyed by the bare user
 * id with a Boolean value type.
 */
package com.brinolix.opsgenie.authentication

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(boundType = OAuthStateStore::class, scope = AppScope::class)
@Singleton
class DefaultOAuthStateStore @Inject constructor(
    @OAuthStateSharedPrefStore private val store: SharedPreferenceStore
) : OAuthStateStore {
    override fun isOAuthEnabled(userId: String): Boolean {
        // javaObjectType gives the boxed java.lang.Boolean class, not the primitive boolean.
        val key = Key(userId, Boolean::class.javaObjectType)
        // A null read counts as enabled, so OAuth stays on until it is set to false.
        return store.get(key) ?: true
    }

    override fun setOAuthState(userId: String, isEnabled: Boolean) {
        val key = Key(userId, Boolean::class.javaObjectType)

        store.put(key, isEnabled)
    }
}
