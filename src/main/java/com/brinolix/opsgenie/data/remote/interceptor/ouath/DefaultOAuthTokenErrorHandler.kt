/*
 * Turns a WRONG_CREDENTIALS token error into a re-login request for the current account, showing a
 * notice string. Other error types are ignored. The work is posted to the main scheduler. If the
 * global lifecycle is not yet STARTED, the handler registers itself as an observer, and the
 * request fires on the next ON_START.
 */
package com.brinolix.opsgenie.data.remote.interceptor.ouath

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycle
import com.brinolix.opsgenie.di.qualifier.Main
import com.brinolix.opsgenie.util.ResourceProvider
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AuthenticatedScope
@ContributesBinding(scope = AuthScope::class, boundType = OAuthTokenErrorHandler::class)
class DefaultOAuthTokenErrorHandler @Inject constructor(
    private val account: Account,
    @Main private val mainScheduler: Scheduler,
    private val resourceProvider: ResourceProvider,
    @GlobalLifecycle private val lifecycle: Lifecycle,
    private val authenticationDelegate: AuthenticationDelegate
) : OAuthTokenErrorHandler, LifecycleObserver {

    /**
     * Holds the pending main-thread task; it is disposed when a new error arrives, so bursts of
     * errors collapse into the latest scheduled run.
     */
    private var handleSubscription: Disposable? = null

    override fun handle(tokenErrorType: TokenError.Type) {
        // Locked because interceptors may report errors from several network threads at once.
        synchronized(this) {
            if (tokenErrorType == TokenError.Type.WRONG_CREDENTIALS) {
                handleSubscription?.dispose()
                handleSubscription = mainScheduler.createWorker().schedule(this::handleWrongCredentials)
            }
        }
    }

    private fun handleWrongCredentials() {
        // When the app is at least STARTED, it prompts immediately; otherwise it defers until
        // ON_START.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            onSessionExpired()
        } else {
            lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onSessionExpired() {
        lifecycle.removeObserver(this)
        authenticationDelegate.requestReLoginForAtlassianAccount(
            account,
            resourceProvider.getString(R.string.account_problem_login_notice)
        )
    }
}
