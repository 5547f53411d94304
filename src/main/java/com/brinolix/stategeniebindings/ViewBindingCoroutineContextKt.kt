/*
 * Connects a lifecycle owner to a lazily built view-binding context and to one-shot event flows.
 * stateGenieRender wraps the factories in a memoizing Lazy and, once the owner has started, forces
 * it and runs the render block through alsoBind on the owner's lifecycleScope. stateGenieEvents
 * hands addLiveLauncher a collector that calls the block only for events whose content is not yet
 * handled.
 */
package com.brinolix.stategeniebindings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.brinolix.stategenie.Event
import com.brinolix.stategenie.SingleTimeEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Returns the same context so calls can chain; the block is paused whenever the owner is below
 * STARTED.
 */
infix fun <VS, VB : Any> ViewBindingCoroutineContext<VS, VB>.alsoBind(
    block: suspend ViewBindingCoroutineContext<VS, VB>.(binding: VB) -> Unit
): ViewBindingCoroutineContext<VS, VB> =
    this.apply {
        owner.lifecycleScope.launchWhenStarted { block(binding) }
    }

@Deprecated(
    "This function is deprecated and will be removed in upcoming releases.",
    ReplaceWith(
        "com.brinolix.stategeniebindings.stateGenieRender2"
    )
)
@ViewBindingDsl
fun <VS, VB : Any> LifecycleOwner.stateGenieRender(
    stateFlowFactory: () -> StateFlow<VS>,
    viewBindingFactory: () -> VB,
    block: suspend ViewBindingCoroutineContext<VS, VB>.(binding: VB) -> Unit
): Lazy<ViewBindingCoroutineContext<VS, VB>> {
    val memoized = ViewBindingCoroutineContextLazy(
        this,
        stateFlowFactory,
        viewBindingFactory
    )
    // The context is only created once the owner has started.
    lifecycleScope.launchWhenStarted { memoized.value alsoBind block }
    return memoized
}

@EventBindingDsl
fun <E : Event> LifecycleOwner.stateGenieEvents(
    eventFlowFactory: () -> Flow<SingleTimeEvent<E>>,
    block: suspend (E) -> Unit
) = addLiveLauncher {
    eventFlowFactory()
        .onEach { evt -> evt.getContentIfNotHandled()?.let { block(it) } }
        .collect()
}
