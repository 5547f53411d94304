/*
 * Starts a chain for one view accessor: setup registers a static callback at once, while listenTo
 * and the distinct variants return builders that register nothing until update.
 */
package com.brinolix.stategeniebindings

class ViewSetupContext<V, S : Any, VB : Any>(
    private val viewBindingContext: ViewBindingContext<S, VB>,
    private val view: VB.() -> V,
) {
    @ViewBindingTag
    fun setup(block: V.() -> Unit): ViewSetupRunnableContext<V, S, VB> {
        val context = ViewSetupRunnableContext(viewBindingContext, view, block)
        viewBindingContext.offer(context)
        return context
    }

    @ViewBindingTag
    fun <SD> listenTo(block: S.() -> SD) =
        ViewSetupMapperContext(viewBindingContext, view, block)


    @ViewBindingTag
    fun distinctIf(block: (old: S, new: S) -> Boolean): ViewSetupDistinctContext<V, S, VB> =
        ViewSetupDistinctContext(viewBindingContext, view, block)

    /**
     * Treats old and new states as the same when the selected keys are equal by ==.
     */
    @ViewBindingTag
    fun <R : Any> distinctBy(block: (state: S) -> R): ViewSetupDistinctContext<V, S, VB> =
        ViewSetupDistinctContext(viewBindingContext, view) { old, new -> block(old) == block(new) }
}
