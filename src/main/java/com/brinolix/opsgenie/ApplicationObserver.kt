/*
 * Records crash-report breadcrumbs as the lifecycle it observes moves through start, stop and
 * destroy, and releases the authentication delegate on destroy.
 */
package com.brinolix.opsgenie

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger

class ApplicationObserver(private val authenticationDelegate: AuthenticationDelegate) :
    LifecycleObserver {

    /**
     * The application registers this observer on the process lifecycle, so start and stop here
     * mean the whole app gaining or losing the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        ErrorEventLogger.recordBreadcrumb("App on Foreground")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        ErrorEventLogger.recordBreadcrumb("App on Background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        ErrorEventLogger.recordBreadcrumb("App got killed")
        // Runs after the breadcrumb, so the breadcrumb is recorded even if disposal throws.
        authenticationDelegate.onDispose()
    }
}
