/*
 * Drops a FragmentViewBindingDelegate's cached binding once the observed lifecycle reaches
 * ON_DESTROY, so the next read binds again instead of returning a destroyed view.
 */
package com.brinolix.opsgenie.base.util.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class BindingClearingObserver(private val delegate: FragmentViewBindingDelegate<*>) :
    LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        delegate.binding = null
    }
}
