package com.atlassian.mobilekit.devicecompliance.events.framework

/**
 * Source of evaluation requests; each registered [EvalTriggerListener] is told when to evaluate.
 */
interface EvalTrigger {
    fun registerListener(listener: EvalTriggerListener)

    fun unregisterListener(listener: EvalTriggerListener)
}
