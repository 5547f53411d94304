/*
 * Exposes a single flag saying whether the login realm checker is enabled.
 */
package com.brinolix.opsgenie.ui.screens.login

interface RealmCheckerConfigProvider {
    val isLoginRealmCheckerEnabled: Boolean
}
