package com.brinolix.opsgenie.authentication

import javax.inject.Qualifier

/**
 * A qualifier annotation for OAuthStateSharedPreferenceStore
 */
@Qualifier
annotation class OAuthStateSharedPrefStore
