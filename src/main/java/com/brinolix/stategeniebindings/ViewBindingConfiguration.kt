package com.brinolix.stategeniebindings

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Contains binding configurations defined via [ViewBindingContext].
 */
public class ViewBindingConfiguration<S : Any, VB : Any>(
    private val viewSetupRunnableList: List<ViewSetupRunnableContext<*, S, VB>>,
    private val viewSetupMapperRunnableList: List<ViewSetupMapperRunnableContext<*, S, *, VB>>,
) {
    /**
     * Applies all the simple UI configurations.
     */
    public fun setup() {
        viewSetupRunnableList.forEach { it() }
    }

    /**
     * Collects state [Flow] and configures state mapped UI configurations that need to update in response to
     * the emitted states.
     */
    public suspend fun collect(flow: Flow<S>, snapshot: S? = null, takeSnapshot: suspend (S?) -> Unit) {
        // Suspends until every mapper collector ends; cancelling the caller stops them all
        // together.
        coroutineScope {
            // Shared so the upstream flow is collected once for all mappers, and takeSnapshot runs
            // once per emitted state rather than once per mapper.
            val sharedFlow = flow
                .onEach(takeSnapshot)
                .shareIn(this, SharingStarted.WhileSubscribed(), replay = 0)

            // Each mapper gets its own collector and equivalence check, so it runs only on changes
            // it treats as different.
            viewSetupMapperRunnableList.forEach { setupMapperRunnableWrapper ->
                var skipFirstEmission = false
                sharedFlow
                    .distinctUntilChanged { old, new ->
                        setupMapperRunnableWrapper.distinctUntilChanged.invoke(old, new)
                    }
                    .onEach { state ->
                        // The first emission is only applied if it differs from the previously taken snapshot
                        if (
                            snapshot == null ||
                            skipFirstEmission ||
                            !setupMapperRunnableWrapper.distinctUntilChanged.invoke(snapshot, state)
                        ) {
                            setupMapperRunnableWrapper.invoke(state)
                        }
                        // From the second emission on, every state that passes the filter is
                        // applied.
                        skipFirstEmission = true
                    }
                    .launchIn(this)
            }
        }
    }
}
