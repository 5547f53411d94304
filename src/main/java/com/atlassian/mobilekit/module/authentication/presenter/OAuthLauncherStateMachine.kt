/*
 * A login state machine for the OAuth launcher; reinitializing login moves it directly to the
 * terminate state.
 */
package com.atlassian.mobilekit.module.authentication.presenter

open class OAuthLauncherStateMachine(presenter: OAuthLauncherPresenter) : LoginStateMachine(presenter) {
    override fun reInitLogin() {
        transitionTo(Companion.LoginSMStateInitParams.TerminateStateInitParams(1))
    }
}
