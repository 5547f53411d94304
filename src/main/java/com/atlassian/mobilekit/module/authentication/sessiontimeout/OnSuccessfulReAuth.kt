package com.atlassian.mobilekit.module.authentication.sessiontimeout

/**
 * Told when an account signed in again after its session timed out. Apps may supply one through
 * ServiceLoader.
 */
fun interface OnSuccessfulReAuth {
    operator fun invoke(accountId: String)
}
