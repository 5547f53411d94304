/*
 * Declares the app-wide singleton preference store named "user_realm". Its
 * UserRealmSharedPrefStore qualifier lets DefaultUserRealmStore get this store rather than the
 * OAuth-state one.
 */
package com.brinolix.opsgenie.authentication

import android.content.Context

import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject
import javax.inject.Singleton

@UserRealmSharedPrefStore
@ContributesBinding(boundType = SharedPreferenceStore::class, scope = AppScope::class)
@Singleton
class UserRealmSharedPreferenceStore @Inject constructor(
    context: Context
) : SharedPreferenceStore(context, "user_realm")
