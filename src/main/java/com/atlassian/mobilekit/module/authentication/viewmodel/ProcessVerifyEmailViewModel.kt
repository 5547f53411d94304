/*
 * Adapts SignUpViewModel for email verification. getFlowData starts an OAuth sign-up request keyed
 * by the local account id and carrying the verify URL. The OAuth activity result, the start signal
 * and back presses become calls on the verify-email repository. The result code picks the outcome,
 * and a success code without a readable token is reported as a contract failure.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.VerifyEmailRepo
import javax.inject.Inject

public class ProcessVerifyEmailViewModel @Inject internal constructor(
    @VerifyEmailRepo
    repo: SignUpFlowRepository,
    authInternal: AuthInternalApi
) : SignUpViewModel(repo, authInternal) {

    /**
     * The unchecked cast runs once, on first use, and the result is cached; a repository of
     * another type fails with ClassCastException at that first access.
     */
    private val verifyEmailRepo: ProcessVerifyEmailFlowRepository by lazy {
        repo as ProcessVerifyEmailFlowRepository
    }

    override fun handleOAuthSignUpResult(resultCode: Int, result: Intent?) {
        // A result code that matches none of the listed branches reports nothing to the
        // repository.
        forRequest { actionId ->
            when (resultCode) {
                // canceled
                0,
                4003 ->
                    verifyEmailRepo.onOAuthVerifyCancelled(actionId)

                // success
                4001 -> {
                    // A null Intent and any exception from authTokenFromResult both give null,
                    // which leads to the failure branch below.
                    val token = result?.let { runCatching { authTokenFromResult(it) }.getOrNull() }
                    if (token != null) {
                        verifyEmailRepo.onOAuthVerifyResult(actionId, token)
                    } else {
                        // The Contract category here, unlike the Dependency category used for code
                        // 4002, marks a success result that had no usable token.
                        verifyEmailRepo.onOAuthVerifyFailed(
                            actionId,
                            ErrorCategory.Contract(Dependency.oAuthFlow)
                        )
                    }
                }

                // failed
                4002 -> verifyEmailRepo.onOAuthVerifyFailed(
                    actionId,
                    ErrorCategory.Dependency(Dependency.oAuthFlow)
                )
            }
        }
    }

    internal fun getFlowData(localAccountId: String, verifyEmailUrl: String): LiveData<SignUpStep> {
        return getFlowData(
            SignUpFlowRequest(
                requestId = localAccountId,
                accountType = AuthAccountType.OAUTH,
                authToken = null,
                fromLogin = false,
                verifyEmailUrl = verifyEmailUrl
            )
        )
    }

    public fun verifyEmailStarted() {
        forRequest { verifyEmailRepo.verifyEmailStarted(it) }
    }

    public fun onBackPressed() {
        // Handled the same way as result codes 0 and 4003.
        forRequest { verifyEmailRepo.onOAuthVerifyCancelled(it) }
    }
}
