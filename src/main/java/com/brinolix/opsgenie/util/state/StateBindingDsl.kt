/*
 * DSL marker that blocks implicit use of outer receivers in nested state-binding blocks.
 */
package com.brinolix.opsgenie.util.state

@DslMarker
annotation class StateBindingDsl
