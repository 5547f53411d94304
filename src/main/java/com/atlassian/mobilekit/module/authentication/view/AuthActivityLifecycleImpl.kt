/*
 * Registers itself with the Application when constructed. It then maps each activity lifecycle
 * event to an auth screen and forwards it to the registered callbacks in registration order.
 * Activities that match no auth screen cause no calls, and saving instance state is never
 * forwarded.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the activities of the application and reports those of the auth screens to every
 * registered callback; other activities are ignored.
 */
internal class AuthActivityLifecycleImpl(application: Application) : AuthActivityLifecycle,
    Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write, so callbacks can be added from any thread, even during a dispatch, and each
     * dispatch iterates over a snapshot.
     */
    private val callbacks = CopyOnWriteArrayList<AuthActivityLifecycle.Callback>()

    init {
        // Only events that arrive after construction are seen; activities already running are not
        // replayed.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun registerCallback(authActivityCallback: AuthActivityLifecycle.Callback) {
        // There is no duplicate check, so adding the same callback twice makes it receive each
        // event twice.
        callbacks.add(authActivityCallback)
    }

    private fun dispatch(activity: Activity, event: AuthActivityLifecycle.Callback.(AuthActivityLifecycle.AuthScreen) -> Unit) {
        // The screen is resolved before any callback runs; a null screen ends the dispatch.
        val authScreen = authScreenOf(activity) ?: return
        callbacks.forEach { it.event(authScreen) }
    }

    // Subclasses come before their parents: ProcessPasswordResetView is a LoginView.
    private fun authScreenOf(activity: Activity): AuthActivityLifecycle.AuthScreen? = when (activity) {
        is ProcessPasswordResetView -> AuthActivityLifecycle.AuthScreen.PROCESS_PASSWORD_RESET
        is ProcessVerifyEmailView -> AuthActivityLifecycle.AuthScreen.PROCESS_VERIFY_EMAIL
        is LoginView, is OAuthLoginView -> AuthActivityLifecycle.AuthScreen.LOGIN
        is ProcessInviteView -> AuthActivityLifecycle.AuthScreen.PROCESS_INVITE
        is CreateSiteView -> AuthActivityLifecycle.AuthScreen.CREATE_SITE
        is SiteIsReadyEmailView -> AuthActivityLifecycle.AuthScreen.SITE_IS_READY
        is JoinableSitesView -> AuthActivityLifecycle.AuthScreen.JOIN_SITE
        else -> null
    }

    /**
     * Each override passes a lambda with the callback as receiver, which picks the callback method
     * run for the mapped screen.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        dispatch(activity) { onAuthActivityCreated(it) }

    override fun onActivityStarted(activity: Activity) = dispatch(activity) { onAuthActivityStarted(it) }

    override fun onActivityResumed(activity: Activity) = dispatch(activity) { onAuthActivityResumed(it) }

    override fun onActivityPaused(activity: Activity) = dispatch(activity) { onAuthActivityPaused(it) }

    override fun onActivityStopped(activity: Activity) = dispatch(activity) { onAuthActivityStopped(it) }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // not an auth screen event
    }

    override fun onActivityDestroyed(activity: Activity) = dispatch(activity) { onAuthActivityDestroyed(it) }
}
