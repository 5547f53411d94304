package com.brinolix.stategeniebindings

/**
 * Main DSL entry point for binding logic to a generated `ViewBinding`.
 *
 * The context can:
 * - Reference a view from `VB` (for example `view { root }` or a specific id)
 * - Wire static setup callbacks via [ViewSetupContext.setup]
 * - Collect state and push transformed properties via [ViewSetupMapperContext.update]
 */
@ViewBindingDsl
class ViewBindingContext<S : Any, VB : Any>(
    internal val bindingProvider: () -> VB,
    block: (ViewBindingContext<S, VB>.() -> Unit)? = null
) {
    private val viewSetupRunnableList = mutableListOf<ViewSetupRunnableContext<*, S, VB>>()
    private val viewSetupMapperRunnableList = mutableListOf<ViewSetupMapperRunnableContext<*, S, *, VB>>()

    /**
     * Runs the DSL block during construction. The two lists are declared above this, so they
     * already exist when `offer` is called from inside the block.
     */
    init {
        block?.invoke(this)
    }

    /**
     * Selects a target view from the current view binding.
     *
     * Example:
     * ```kotlin
     * view { mainLabel }
     * ```
     */
    @ViewBindingTag
    fun <V> view(block: VB.() -> V) =
        ViewSetupContext(this, block)

    /**
     * Starts mapping flow when the current receiver itself is the view.
     *
     * Example:
     * ```kotlin
     * textView.listenTo { userName }
     * ```
     */
    @ViewBindingTag
    fun <V : Any, SD : Any?> V.listenTo(block: S.() -> SD) =
        ViewSetupMapperContext(this@ViewBindingContext, { this@listenTo }, block)

    /** Applies custom distinct-state logic before property updates. */
    @ViewBindingTag
    fun <V : Any> V.distinctIf(block: (old: S, new: S) -> Boolean) =
        ViewSetupDistinctContext(this@ViewBindingContext, { this@distinctIf }, block)

    /** Distinct-state shortcut comparing a key selected from the old and new state. */
    @ViewBindingTag
    fun <V : Any, R> V.distinctBy(block: (state: S) -> R) =
        ViewSetupDistinctContext(this@ViewBindingContext, { this@distinctBy }) { old, new ->
            block(old) == block(new)
        }

    /**
     * Entries are appended in call order and duplicates are kept. A chain that never reaches
     * `setup` or `update` is never offered and has no effect.
     */
    internal fun <V> offer(viewSetupRunnableContext: ViewSetupRunnableContext<V, S, VB>) {
        viewSetupRunnableList.add(viewSetupRunnableContext)
    }

    /**
     * Stored separately from setup entries, in call order, with duplicates kept.
     */
    internal fun <V, SD> offer(viewSetupMapperRunnableContext: ViewSetupMapperRunnableContext<V, S, SD, VB>) {
        viewSetupMapperRunnableList.add(viewSetupMapperRunnableContext)
    }

    /**
     * Only entries offered so far are included, which means everything the constructor block
     * registered.
     */
    internal fun build(): ViewBindingConfiguration<S, VB> {
        return ViewBindingConfiguration(
            viewSetupRunnableList,
            viewSetupMapperRunnableList
        )
    }
}
