package com.atlassian.mobilekit.module.authentication.signup

import android.content.Intent

/**
 * Codes 1001 to 1006 sit above Activity.RESULT_FIRST_USER, so they never collide with RESULT_OK or
 * RESULT_CANCELED.
 */
object SignupResult {

    const val RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL = 1001
    const val RESULT_CODE_SIGNUP_PROCESS_FAILED = 1002
    const val RESULT_CODE_SIGNUP_PROCESS_CANCELED = 1003

    /**
     * The signup process failed because the account already exists.
     */
    const val RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS = 1004

    /**
     * The signup process was canceled after the new account has been added to the local account
     * manager. This requires cleanup of the account
     */
    const val RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION = 1005

    /**
     * The signup process has failed after new account has been added to local account manager.
     * This requires cleanup of the account
     */
    const val RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION = 1006

    /**
     * Each key's value is its own name, so the extras must be read through these constants.
     */
    const val EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID = "EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID"
    const val EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID = "EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID"

    /**
     * It returns the account local id generated after a successful signup process.
     */
    fun getLocalId(intent: Intent): String =
        intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID) ?: throw IllegalArgumentException("Local account id not found")

    /**
     * It returns the account remote id generated after a successful signup process.
     */
    fun getRemoteId(intent: Intent): String =
        intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID) ?: throw IllegalArgumentException("Remote account id not found")
}
