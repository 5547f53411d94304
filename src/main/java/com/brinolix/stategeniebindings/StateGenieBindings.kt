package com.brinolix.stategeniebindings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.brinolix.stategenie.Event
import com.brinolix.stategenie.SingleTimeEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Uses the [Flow] exposed by the provided [flowProvider] and starts collecting it when `lifecycleOwner` is started.
 * It uses [repeatOnLifecycle] with [Lifecycle.State.STARTED].
 * When the lifecycle is stopped the coroutines are cancelled and all of the mappings / subscriptions are removed.
 * Configuration for how / what to consume from the flow is provided within the [block].
 *
 * @param lifecycleOwner [LifecycleOwner] which will define the lifecycle of this subscription.
 * @param flowProvider lambda function that returns the [Flow].
 * @param viewBindingProvider lambda function that returns the [ViewBinding] instance.
 * @param VS the type of the state exposed by the model. View bindings will have access to this type.
 * @param VB the type of the ViewBinding instance. View bindings will have access to this type.
 * @param block the configuration for how to consume the [Flow].
 *
 * NOTE: [viewBindingProvider] needs to provide the same instance of a [ViewBinding], as long as this view still exists.
 * However, when the underlying view is changed, like for example in the case of Fragment's view, it needs to be
 * re-created. This is detected by the provider returning a different instance.
 */
public suspend fun <VS : Any, VB : Any> collectState(
    lifecycleOwner: LifecycleOwner,
    flowProvider: () -> Flow<VS>,
    viewBindingProvider: () -> VB,
    block: ViewBindingContext<VS, VB>.() -> Unit,
) {
    val viewBindingContext = ViewBindingContext(viewBindingProvider, block)
    val viewBindingConfig = viewBindingContext.build()

    var currentViewBinding: VB? = null
    var lastSnapshot: VS? = null
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Setup reruns only when the provider returns a different instance than before, such as a
        // new Fragment view. The same instance after a stop and start skips it.
        if (currentViewBinding == null || viewBindingProvider() !== currentViewBinding) {
            currentViewBinding = viewBindingProvider()
            viewBindingConfig.setup()
        }
        // Passing the last snapshot lets each mapper skip its first emission when that state is
        // equivalent to what was applied before the stop.
        viewBindingConfig.collect(flowProvider(), lastSnapshot) { lastSnapshot = it }
    }
    // Reached only after repeatOnLifecycle returns, which happens once the lifecycle is destroyed.
    lastSnapshot = null
}

/**
 * Events whose content is already handled yield null and are skipped, so block sees each event at
 * most once.
 */
public suspend fun <E : Event> collectEvents(eventFlowFactory: () -> Flow<SingleTimeEvent<out E>>, block: suspend (E) -> Unit) {
    eventFlowFactory()
        .onEach { event -> event.getContentIfNotHandled()?.also { block(it) } }
        .collect()
}
