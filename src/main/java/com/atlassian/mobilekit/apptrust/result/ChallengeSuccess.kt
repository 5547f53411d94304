/*
 * Success result of an AppTrust challenge, carrying the returned nonce string.
 */
package com.atlassian.mobilekit.apptrust.result

data class ChallengeSuccess(
    val nonce: String,
) : AppTrustChallengeResult()
