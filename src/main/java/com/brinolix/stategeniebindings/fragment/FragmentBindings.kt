package com.brinolix.stategeniebindings.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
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
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Will create a view and observe required flows and update the view as we get new stuff.
 * Observing/collecting will stop when view is destroyed.
 *
 * binding instance here may represent your view, composable and may even include view objects/compose objects
 */
@ViewBindingDsl
fun <VS : Any, VB : Any> Fragment.stateGenieFragmentRender(
    flowProvider: () -> Flow<VS>,
    viewBindingProvider: () -> VB,
    block: ViewBindingContext<VS, VB>.() -> Unit,
) {
    val fragment = this
    val observer = Observer<LifecycleOwner?> { fragmentViewLifecycleOwner ->
        if (fragmentViewLifecycleOwner == null) return@Observer
        // Collecting in the view owner's scope stops it when that view is destroyed. Each
        // recreated view starts a fresh collection.
        fragmentViewLifecycleOwner.lifecycleScope.launch {
            collectState(fragmentViewLifecycleOwner, flowProvider, viewBindingProvider, block)
        }
    }

    lifecycleScope.launchWhenCreated {
        // Never resumes, so the observer stays registered until the fragment's lifecycleScope is
        // cancelled on destroy. observeForever is not tied to any lifecycle, so the cancellation
        // handler must remove it.
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            fragment.viewLifecycleOwnerLiveData.observeForever(observer)
            cancellableContinuation.invokeOnCancellation {
                fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
            }
        }
    }
}


/**
 * Will observe and collect events as they appear.
 * Observing/collecting will stop when fragment is stopped but it will continue when fragment is started again
 */
@EventBindingDsl
fun <E : Event> Fragment.stateGenieEvents(
    eventFlowFactory: () -> Flow<SingleTimeEvent<E>>,
    block: suspend (event: E) -> Unit,
) {
    lifecycleScope.launch {
        // Cancels collection below STARTED and relaunches it on every return to STARTED.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectEvents(eventFlowFactory, block)
        }
    }
}
