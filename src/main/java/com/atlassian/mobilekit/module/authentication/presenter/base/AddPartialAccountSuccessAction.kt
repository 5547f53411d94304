/*
 * Success callback for persisting a partial account: it closes the loading dialog, then a true
 * result moves the machine on to loading joinable sites, while false reports a partial-account
 * persistence validation error through the owning state.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.AddPartialAccountStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadJoinableSitesStateInitParams
import rx.functions.Action1

internal class AddPartialAccountSuccessAction(private val addPartialAccount: AbsSignupStateMachine.AddPartialAccount) :
    Action1<Boolean> {
    override fun call(isSuccess: Boolean) {
        addPartialAccount.machine.closeLoadingDialog()
        if (isSuccess) {
            // The local id comes from the presenter and the profile from this state's params; both
            // casts assume a signup presenter and AddPartialAccount params.
            addPartialAccount.machine.transitionTo(
                LoadJoinableSitesStateInitParams(
                    (addPartialAccount.machine.presenter as AbsSignupPresenter<*>).getAccountLocalId(),
                    (addPartialAccount.params as AddPartialAccountStateInitParams).profile
                )
            )
        } else {
            addPartialAccount.startErrorHandling(
                ValidationError(ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED),
                "could not persist account"
            )
        }
    }
}
