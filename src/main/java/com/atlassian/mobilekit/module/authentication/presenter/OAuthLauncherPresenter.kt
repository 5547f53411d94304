/*
 * Runs a federated OAuth login through its own OAuthLauncherStateMachine. Construction initializes
 * the machine and selects the domain suffix for the given environment from authConfig. On the
 * first attach without saved state, it starts the OAuth login and passes whether sign-up is
 * enabled. On a later attach with saved state, it restores the local account if that account is
 * missing, tracks the restore, and resumes the machine from the bundle.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * OAuthLauncherPresenter is the presenter which starts the login flow through OAuth
 */
open class OAuthLauncherPresenter(
    savedInstance: Bundle? = null,
    authEnvironment: AuthEnvironment,
) : LoginPresenter(
    savedInstance,
    isFederatedAuth = true,
) {
    private val stateMachine: OAuthLauncherStateMachine = OAuthLauncherStateMachine(this)
    override fun getStateMachine() = stateMachine

    init {
        stateMachine.init()
        // Throws NullPointerException when authConfig has no entry for authEnvironment, so the
        // presenter cannot be constructed for that environment.
        val domainEntry = authConfig.findDomainEntry(authEnvironment)!!
        setSelectedEnvDomain(domainEntry.domainSuffix)
    }

    override fun onAttachView(view: LoginMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        if (!fromConfigChange) {
            if (savedInstance == null) {
                val signUpEnabled = mobileKitAuth.authSettings.isSignUpEnabled
                stateMachine.start(
                    LoginStateMachine.Companion.LoginSMStateInitParams
                        .LoginWithOAuthStateInitParams(signUpEnabled),
                )
            } else {
                if (authInternal.restoreAccountIfNotAvailable(view.localAccountId)) {
                    authAnalytics.trackEvent(GASAuthEvents.loginAccountRestore)
                }
                stateMachine.resume(savedInstance)
            }
        }
    }
}
