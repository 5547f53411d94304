/*
 * Error callback for persisting a partial account: it closes the loading dialog, then hands the
 * throwable to the owning state's error handling.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import rx.functions.Action1

internal class AddPartialAccountErrorAction(private val addPartialAccount: AbsSignupStateMachine.AddPartialAccount) :
    Action1<Throwable> {
    override fun call(e: Throwable) {
        addPartialAccount.machine.closeLoadingDialog()
        addPartialAccount.startErrorHandling(e, "could not persist partial account")
    }

}
