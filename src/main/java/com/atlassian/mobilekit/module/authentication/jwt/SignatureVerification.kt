/*
 * Chooses whether Jwt parsing skips signature checks or verifies against one environment's keys.
 */
package com.atlassian.mobilekit.module.authentication.jwt

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

sealed interface SignatureVerification {

    object DoNotVerify : SignatureVerification

    data class Verify(val environment: AuthEnvironment) : SignatureVerification
}
