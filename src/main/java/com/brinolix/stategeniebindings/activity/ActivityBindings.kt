package com.brinolix.stategeniebindings.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brinolix.stategenie.Event
import com.brinolix.stategenie.SingleTimeEvent
import com.brinolix.stategeniebindings.EventBindingDsl
import com.brinolix.stategeniebindings.ViewBindingContext
import com.brinolix.stategeniebindings.ViewBindingDsl
import com.brinolix.stategeniebindings.collectEvents
import com.brinolix.stategeniebindings.collectState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Renders UI elements based on a flow of UI state (`VS`), using the view binding created by [viewBindingFactory]
 */
@ViewBindingDsl
fun <VS : Any, VB : Any> ComponentActivity.stateGenieActivityRender(
    flowFactory: () -> Flow<VS>,
    viewBindingFactory: () -> VB,
    block: ViewBindingContext<VS, VB>.() -> Unit,
) {
    // The job lives in lifecycleScope, so it is cancelled when the activity is destroyed.
    lifecycleScope.launch {
        collectState(this@stateGenieActivityRender, flowFactory, viewBindingFactory, block)
    }
}

/**
 * Collects [SingleTimeEvent]s from [eventFlowFactory] while the activity is at least started and handles each event with [block]
 */
@EventBindingDsl
fun <E : Event> ComponentActivity.stateGenieEvents(
    eventFlowFactory: () -> Flow<SingleTimeEvent<E>>,
    block: suspend (E) -> Unit,
) {
    // repeatOnLifecycle suspends until the activity is destroyed, so it needs its own coroutine.
    lifecycleScope.launch {
        // repeatOnLifecycle cancels this block when the activity drops below STARTED and runs it
        // again on each return to STARTED, so events are not handled while the activity is
        // stopped.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectEvents(eventFlowFactory, block)
        }
    }
}
