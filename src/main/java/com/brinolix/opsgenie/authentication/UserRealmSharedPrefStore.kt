package com.brinolix.opsgenie.authentication

import javax.inject.Qualifier

/**
 * A qualifier annotation for UserRealmSharedPreferenceStore
 */
@Qualifier
annotation class UserRealmSharedPrefStore
