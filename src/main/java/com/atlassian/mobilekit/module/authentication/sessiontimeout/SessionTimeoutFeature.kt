/*
 * Exposes whether the mobile session timeout feature gate is on. It asks the experiments client
 * once, on the first read of isEnabled, and reuses that answer for the life of the instance.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SessionTimeoutFeature @Inject constructor(
    private val experimentsClient: ExperimentsClient
) {

    val isEnabled: Boolean by lazy {
        experimentsClient.checkFeatureGate(MOBILE_SESSION_TIMEOUT)
    }

    companion object {
        val MOBILE_SESSION_TIMEOUT =
            ExperimentKey(identifier = "mobilekit_auth_android_session_timeout", description = "Mobile session timeout")
    }
}
