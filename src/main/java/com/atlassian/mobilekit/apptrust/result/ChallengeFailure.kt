/*
 * A failed challenge outcome, wrapping the AppTrustAPIError with its type, code and retry flag.
 */
package com.atlassian.mobilekit.apptrust.result

data class ChallengeFailure(val error: AppTrustAPIError) : AppTrustChallengeResult()
