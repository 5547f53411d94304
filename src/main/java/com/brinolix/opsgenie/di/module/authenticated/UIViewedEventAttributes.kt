/*
 * Qualifier that tells the UI-viewed attribute map apart from other Map bindings.
 */
package com.brinolix.opsgenie.di.module.authenticated

import javax.inject.Qualifier

@Qualifier
annotation class UIViewedEventAttributes
