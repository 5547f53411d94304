/*
 * Saves, reads and deletes a realm string for each user and customer pair in the user-realm
 * preference store. All three operations build their key through getKey, so they address the same
 * entry.
 */
package com.brinolix.opsgenie.authentication

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.squareup.anvil.annotations.ContributesBinding

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(boundType = UserRealmStore::class, scope = AppScope::class)
@Singleton
class DefaultUserRealmStore @Inject constructor(
    @UserRealmSharedPrefStore private val store: SharedPreferenceStore
) : UserRealmStore {

    override fun getUserRealm(userId: String, customerId: String): String? {
        return store.get(getKey(userId, customerId))
    }

    override fun setUserRealm(userId: String, customerId: String, realm: String) {
        store.put(getKey(userId, customerId), realm)
    }

    override fun removeUserRealm(userId: String, customerId: String) {
        store.remove(getKey(userId, customerId))
    }

    /**
     * Joins the two ids with an underscore, so userId "u1" and customerId "c9" give the key
     * "u1_c9", typed as String.
     */
    private fun getKey(
        userId: String,
        customerId: String
    ) = Key(String.format(Locale.getDefault(), "%s_%s", userId, customerId), String::class.java)
}
