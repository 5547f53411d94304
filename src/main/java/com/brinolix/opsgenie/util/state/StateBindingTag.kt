/*
 * Second DSL marker, applied to the binding functions themselves.
 */
package com.brinolix.opsgenie.util.state

@DslMarker
annotation class StateBindingTag
