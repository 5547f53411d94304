/*
 * Lazy that builds one ViewBindingCoroutineContext from the owner and both factories on the first
 * read of value, then keeps returning that cached instance.
 */
package com.brinolix.stategeniebindings

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.flow.StateFlow

class ViewBindingCoroutineContextLazy<VS, VB : Any>(
    val owner: LifecycleOwner,
    val stateFlowFactory: () -> StateFlow<VS>,
    val viewBindingFactory: () -> VB
) : Lazy<ViewBindingCoroutineContext<VS, VB>> {

    private var cached: ViewBindingCoroutineContext<VS, VB>? = null

    /**
     * On the first read the binding factory runs before the state flow factory, and each runs
     * once.
     */
    override val value: ViewBindingCoroutineContext<VS, VB>
        get() =
            cached ?: ViewBindingCoroutineContext(
                owner,
                viewBindingFactory(),
                stateFlowFactory()
            ).also { cached = it }

    override fun isInitialized(): Boolean = (cached != null)
}
