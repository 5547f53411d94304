/*
 * Entry point that builds a StateBindingContext for this owner and state and runs block with it as
 * receiver.
 */
package com.brinolix.opsgenie.util.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

@StateBindingDsl
fun <VS> LifecycleOwner.withState(state: LiveData<VS>, block: StateBindingContext<VS>.() -> Unit) {
    val binder = StateBindingContext(this, state)
    binder.block()
}
