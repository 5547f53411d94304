package com.atlassian.mobilekit.module.authentication.contract

import androidx.activity.result.contract.ActivityResultContract
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * ActivityResultContract to create intents to go through log in flow.
 */
abstract class OAuthLoginContract : ActivityResultContract<OAuthLoginContract.Input, OAuthLoginContract.Output>() {

    /**
     * The constructor is internal, so an Input can only be built inside this module.
     * createIntent uses its account id and environment for the login screen, and its email as the
     * login hint.
     */
    data class Input internal constructor(
        val localAccountId: LocalAccountId,
        val environment: AuthEnvironment,
        val email: String
    )

    /**
     * Output of [OAuthLoginContract].
     */
    sealed interface Output {
        /**
         * Login with an account was successful.
         */
        data object Success : Output

        /**
         * Login with an account was cancelled.
         */
        data object Cancelled : Output

        /**
         * Login with an account has failed.
         */
        data class Failed(val error: Throwable?) : Output

        /**
         * New account has been created.
         */
        data class AccountCreated(val authAccount: AuthAccount) : Output
    }
}
