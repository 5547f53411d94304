/*
 * Constants for returning an OAuth outcome: the extras key for the tokens, and distinct codes for
 * success, failure and cancellation.
 */
package com.atlassian.mobilekit.module.authentication.tokens

public object AuthTokenResult {
    public const val KEY_EXTRAS_OAUTH_TOKENS: String = "KEY_EXTRAS_OAUTH_TOKENS"
    public const val RESULT_CODE_OAUTH_SUCCESSFUL: Int = 4001
    public const val RESULT_CODE_OAUTH_FAILED: Int = 4002
    public const val RESULT_CODE_OAUTH_CANCELED: Int = 4003
}
