/*
 * Declares an enforced email, as a nullable value and as a Flow, plus an email check.
 */
package com.brinolix.opsgenie.domain.manager

import kotlinx.coroutines.flow.Flow

interface OpsgenieDevicePolicyManager {
    val enforcedEmail: String?
    val enforcedEmailFlow: Flow<String>
    fun isEmailOk(email: String): Boolean
}
