/*
 * Reports whether the realm check in the login process is switched on, using a feature flag from
 * the experiments client, and Anvil binds it as RealmCheckerConfigProvider in AuthScope.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.experiments.ExperimentsClient
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(AuthScope::class)
@Singleton
class LoginRealmCheckerConfigProvider @Inject constructor(private val experimentsClient: ExperimentsClient) :
    RealmCheckerConfigProvider {

    private val loginRealmCheckerExperimentsKey = ExperimentKey(
        "opsgenie_android_realm_check",
        "Feature gate for checking if realm is correct in login process"
    )

    /**
     * This is a getter, not a stored value, so each read asks the client again and picks up flag
     * changes.
     */
    override val isLoginRealmCheckerEnabled: Boolean get() {
        return experimentsClient.isFeatureFlagEnabled(loginRealmCheckerExperimentsKey)
    }
}
