/*
 * Lets observers follow the auth screens' lifecycle. A Callback passed to registerCallback has one
 * method per lifecycle event, each taking an AuthScreen value. Every method has an empty default,
 * so implementers override only the events they need. build returns an AuthActivityLifecycleImpl
 * for the given application.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Application

interface AuthActivityLifecycle {
    fun registerCallback(authActivityCallback: AuthActivityLifecycle.Callback)

    enum class AuthScreen {
        LOGIN,
        PROCESS_INVITE,
        PROCESS_VERIFY_EMAIL,
        CREATE_SITE,
        PROCESS_PASSWORD_RESET,
        SITE_IS_READY,
        JOIN_SITE
    }

    interface Callback {
        fun onAuthActivityCreated(authScreen: AuthActivityLifecycle.AuthScreen) {}
        fun onAuthActivityResumed(authScreen: AuthActivityLifecycle.AuthScreen) {}
        fun onAuthActivityPaused(authScreen: AuthActivityLifecycle.AuthScreen) {}
        fun onAuthActivityStopped(authScreen: AuthActivityLifecycle.AuthScreen) {}
        fun onAuthActivityDestroyed(authScreen: AuthActivityLifecycle.AuthScreen) {}
        fun onAuthActivityStarted(authScreen: AuthActivityLifecycle.AuthScreen) {}
    }

    companion object {
        fun build(application: Application): AuthActivityLifecycle =
            AuthActivityLifecycleImpl(application)
    }
}
