/*
 * Subscriber for the final signup persistence step: each outcome closes the loading dialog first.
 * True finishes signup through the presenter, using the remote id, email and fromLogin flag from
 * the state's params. False raises a persistence validation error, and a thrown error goes to the
 * same error handling.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CompleteSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber

class CompleteSignupSubscriber(private val signup: AbsSignupStateMachine.CompleteSignup) : SimpleSubscriber<Boolean>() {

    override fun onNext(isSuccess: Boolean) {
        signup.machine.closeLoadingDialog()
        if (isSuccess) {
            (signup.machine.presenter as AbsSignupPresenter<*>)
                .finishSignup(
                    (signup.params as CompleteSignupStateInitParams).accountRemoteId,
                    (signup.params as CompleteSignupStateInitParams).profile.email,
                    (signup.params as CompleteSignupStateInitParams).fromLogin
                )
        } else {
            // False means the write completed without throwing but did not succeed, so it is
            // reported as a validation error instead of a thrown cause.
            signup.startErrorHandling(
                ValidationError(ValidationError.Type.PERSISTENCE_FAILED),
                "could not persist account"
            )
        }
    }

    override fun onError(e: Throwable) {
        signup.machine.closeLoadingDialog()
        signup.startErrorHandling(e, "could not persist account")
    }

}
