/*
 * Turns a login request into an intent for the login screen, then maps that screen's result back
 * into an Output. createIntent asks AuthInternalApi to restore the account first, then builds the
 * intent with sign-up disabled and the input email as the login hint. parseResult wraps output so
 * that any exception thrown while reading the result becomes Failed carrying that throwable, not a
 * crash.
 */
package com.atlassian.mobilekit.module.authentication.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView
import javax.inject.Inject
import javax.inject.Provider

class OAuthLoginContractImpl @Inject constructor(
    private val authInternalProvider: Provider<AuthInternalApi>
) : OAuthLoginContract() {

    override fun createIntent(context: Context, input: Input): Intent {
        authInternalProvider.get().restoreAccountIfNotAvailable(input.localAccountId.value)
        return OAuthLoginView.newIntent(
            context = context,
            env = input.environment,
            localId = input.localAccountId.value,
            signupEnabled = false,
            optParams = OpenIdOptionalParams(loginHint = input.email)
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Output {
        return try {
            output(resultCode, intent)
        } catch (t: Throwable) {
            Output.Failed(t)
        }
    }

    private fun output(resultCode: Int, intent: Intent?): Output {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // On RESULT_OK the returned local id must match an account in the signed-in map. A
                // missing extra throws IllegalArgumentException, and no match makes first throw
                // NoSuchElementException. parseResult reports either case as Failed.
                val localAccountId = intent
                    ?.getStringExtra("EXTRAS_LOGIN_ACCOUNT_LOCAL_ID")
                    ?: throw IllegalArgumentException("Missing local account id")
                val account = authInternalProvider.get().getSignedInAuthAccountMap()
                    .values.first { it.localId == localAccountId }
                return Output.AccountCreated(account)
            }
            Activity.RESULT_CANCELED -> return Output.Cancelled
        }
        // Any code other than these three throws. For example, code 7 comes back from parseResult
        // as Failed holding the IllegalArgumentException.
        return when (resultCode) {
            1001 -> Output.Failed(null)
            1002 -> Output.Success
            1003 -> Output.Cancelled
            else -> throw IllegalArgumentException("Unknown result code: $resultCode")
        }
    }
}
