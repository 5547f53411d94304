/*
 * Carries a custom state equality check into the mapping step, so listenTo passes it on in place
 * of the default mapped-value comparison.
 */
package com.brinolix.stategeniebindings

class ViewSetupDistinctContext<V, S : Any, VB : Any>(
    private val viewBindingContext: ViewBindingContext<S, VB>,
    private val view: VB.() -> V,
    private val distinctUntilChanged: (old: S, new: S) -> Boolean,
) {
    @ViewBindingTag
    fun <SD> listenTo(block: S.() -> SD) =
        ViewSetupMapperContext(viewBindingContext, view, block, distinctUntilChanged)
}
