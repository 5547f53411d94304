package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTrigger
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import java.util.Collections
import java.util.HashSet

/**
 * Abstract implementation for an [EvalTrigger]. Subclasses should implement their execution logic and call [notifyListeners] to notify all the registered
 * [EvalTriggerListener]s when applicable.
 */
abstract class AbstractTrigger(
    val devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) : EvalTrigger {

    // We use set here to make sure a given listener can be registered only once.
    protected val listeners: MutableSet<EvalTriggerListener> = Collections.synchronizedSet(HashSet<EvalTriggerListener>())

    /**
     * Constructor listeners go through registerListener, so duplicates in listenersSet collapse
     * into one entry.
     */
    init {
        for (listener in listenersSet) {
            registerListener(listener)
        }
    }

    override fun registerListener(listener: EvalTriggerListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: EvalTriggerListener) {
        listeners.remove(listener)
    }

    /**
     * This is the [TaskHandler]'s execution logic and thus should be called using it.
     */
    fun notifyListeners() {
        // With MAM disabled no listener is called, so every subclass routed through here is
        // silent.
        if (!devicePolicyApi.isMAMEnabled) {
            return
        }
        // Iterating a synchronizedSet needs its own lock held; otherwise a concurrent register or
        // unregister can break iteration.
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onEvalTriggered(devicePolicyApi)
            }
        }
    }
}
