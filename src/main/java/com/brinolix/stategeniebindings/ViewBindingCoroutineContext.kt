/*
 * Binds parts of a view binding to slices of a StateFlow view state. A selector given to listenTo
 * is mapped over the state into its own StateFlow, shared eagerly in the owner's lifecycle scope
 * and seeded with the selector applied to the current state. An update call then starts a
 * collector that applies each value to a view or to the whole binding, until that scope is
 * cancelled.
 */
package com.brinolix.stategeniebindings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@ViewBindingDsl
class ViewBindingCoroutineContext<VS, VB : Any>(
    val owner: LifecycleOwner,
    val binding: VB,
    private val stateFlow: StateFlow<VS>,
) {
    @ViewBindingTag
    fun <V> view(block: VB.() -> V): V {
        return binding.run(block)
    }

    @ViewBindingTag
    fun <V : Any> V.setup(block: V.() -> Unit) = block(this)

    // Collects in the lifecycle scope of the context's own owner and applies each value to its view
    @ViewBindingTag
    fun <V, ARG> UpdateLineContext<V, ARG>.update(updateBlock: V.(ARG) -> Unit) {
        // Here owner, stateFlow and view resolve to the extension receiver's members, so this
        // collects the derived flow; a StateFlow hands its current value first, so the view is set
        // at once.
        owner.lifecycleScope.launch {
            stateFlow.collect {
                view.updateBlock(it)
            }
        }
    }

    @ViewBindingTag
    fun <V, ARG> UpdateLineContextNullable<V, ARG>.update(
        updateBlock: V.(ARG) -> Unit,
    ) {
        // Same path as the non-nullable update.
        owner.lifecycleScope.launch {
            stateFlow.collect {
                view.updateBlock(it)
            }
        }
    }

    // Derives an eagerly shared StateFlow from the view state
    @ViewBindingTag
    fun <ARG> listenTo(predicate: (VS) -> ARG): StateFlow<ARG> {
        // A StateFlow drops values equal to the last one, so with a selector reading a count, a
        // state change from count 1 to count 1 with a new title triggers no update.
        return stateFlow.map(predicate).stateIn(owner.lifecycleScope, SharingStarted.Eagerly, predicate(stateFlow.value))
    }

    @ViewBindingTag
    fun <ARG> StateFlow<ARG>.update(updateBlock: VB.(ARG) -> Unit) {
        // Each call launches one more collector, so calling update twice applies every value
        // twice.
        owner.lifecycleScope.launch {
            collect {
                binding.updateBlock(it)
            }
        }
    }

    // Binds the receiver view to a StateFlow derived from the view state
    @ViewBindingTag
    fun <V : Any, ARG> V.listenTo(predicate: (VS) -> ARG): UpdateLineContext<V, ARG> {
        return UpdateLineContext(
            stateFlow.map(predicate)
                .stateIn(owner.lifecycleScope, SharingStarted.Eagerly, predicate(stateFlow.value)),
            owner,
            this
        )
    }

    @ViewBindingTag
    fun <V : Any, ARG> V.listenToNullable(predicate: (VS) -> ARG): UpdateLineContextNullable<V, ARG> {
        return UpdateLineContextNullable(
            stateFlow.map(predicate)
                .stateIn(owner.lifecycleScope, SharingStarted.Eagerly, predicate(stateFlow.value)),
            owner,
            this
        )
    }

    class UpdateLineContext<V, ARG>(val stateFlow: StateFlow<ARG>, val owner: LifecycleOwner, val view: V)
    class UpdateLineContextNullable<V, ARG>(val stateFlow: StateFlow<ARG>, val owner: LifecycleOwner, val view: V)
}
