/*
 * Each call fetches the binding from the provider, selects the view and runs the setup callback on
 * it, with no state involved.
 */
package com.brinolix.stategeniebindings

class ViewSetupRunnableContext<V, S : Any, VB : Any>(
    private val viewBindingContext: ViewBindingContext<S, VB>,
    private val view: VB.() -> V,
    private val runner: V.() -> Unit,
) {
    operator fun invoke() {
        runner.invoke(
            view.invoke(viewBindingContext.bindingProvider.invoke())
        )
    }
}
