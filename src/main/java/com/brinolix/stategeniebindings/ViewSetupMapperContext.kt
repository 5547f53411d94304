/*
 * Collects the mapper and equality check for one view; update registers them, with its callback,
 * in the binding context.
 */
package com.brinolix.stategeniebindings

/**
 * Without an explicit check, states are equal when mapper returns equal values for both.
 */
class ViewSetupMapperContext<V, S : Any, SD, VB : Any>(
    private val viewBindingContext: ViewBindingContext<S, VB>,
    private val view: VB.() -> V,
    private val mapper: (state: S) -> SD,
    private val distinctUntilChanged: (old: S, new: S) -> Boolean = { old, new -> mapper(old) == mapper(new) }
) {
    @ViewBindingTag
    fun update(block: V.(state: SD) -> Unit): ViewSetupMapperRunnableContext<V, S, SD, VB> {
        val context = ViewSetupMapperRunnableContext(
            viewBindingContext,
            view,
            mapper,
            distinctUntilChanged,
            block
        )
        viewBindingContext.offer(context)
        return context
    }
}
