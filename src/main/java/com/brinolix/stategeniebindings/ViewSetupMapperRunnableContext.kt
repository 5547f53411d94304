/*
 * Each invoke fetches the binding from the provider, selects the view, maps the state and passes
 * the result to the callback; invoke does not consult the equality check.
 */
package com.brinolix.stategeniebindings

class ViewSetupMapperRunnableContext<V, S : Any, SD, VB : Any>(
    private val viewBindingContext: ViewBindingContext<S, VB>,
    private val view: VB.() -> V,
    val mapper: (state: S) -> SD,
    val distinctUntilChanged: (old: S, new: S) -> Boolean,
    private val runnable: V.(state: SD) -> Unit
) {
    fun invoke(state: S) {
        runnable.invoke(
            view.invoke(viewBindingContext.bindingProvider.invoke()),
            mapper.invoke(state)
        )
    }
}
