package com.brinolix.opsgenie.di.component

/**
 * Anvil scope marker for the native renderer subcomponent.
 */
abstract class RendererScope private constructor()
