/*
 * Reads the org-specific MAM policy feature gate from the experiments client on every access of
 * isEnabled, so a change in the gate applies at the next check with no caching here.
 */
package com.atlassian.mobilekit.devicepolicydata

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

internal class OrgSpecificPolicyFeatureGate(
    private val experimentsClient: ExperimentsClient,
) {
    val isEnabled: Boolean
        get() {
            return experimentsClient.checkFeatureGate(orgIdSpecificPolicyFeatureGateEnabled)
        }

    companion object {
        private val orgIdSpecificPolicyFeatureGateEnabled =
            ExperimentKey(
                "mobilekit_apply_org_id_specific_mam_policy",
                "feature gate to apply specific MAM Policies to an associated org"
            )
    }
}
