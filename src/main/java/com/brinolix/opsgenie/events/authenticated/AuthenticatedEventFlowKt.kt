@file:JvmName("AuthenticatedEventFlowKt")

package com.brinolix.opsgenie.events.authenticated

import kotlinx.coroutines.flow.onEach

/**
 * Simple extension function for [AuthenticatedEventFlow] to handle collector and type check at one time.
 */
inline fun <reified T> AuthenticatedEventFlow.onEvent(
    noinline block: suspend (T) -> Unit
): AuthenticatedEventFlow = AuthenticatedEventFlow(this.onEach { if (it is T) block(it) })
