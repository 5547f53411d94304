package com.atlassian.mobilekit.apptrust.result

/**
 * Sealed class used to represent the result of the challenge process.
 */
sealed class AppTrustChallengeResult
