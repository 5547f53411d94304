/*
 * Stateless Dagger factory in which every get builds a new publisher. A single instance per scope
 * comes from the component's AuthenticatedScope caching, not from this factory.
 */
package com.brinolix.opsgenie.events.authenticated

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

object DefaultAuthenticatedEventPublisher_Factory : Factory<DefaultAuthenticatedEventPublisher> {
    override fun get(): DefaultAuthenticatedEventPublisher = newInstance()

    @JvmStatic
    fun create(): DefaultAuthenticatedEventPublisher_Factory = this

    @JvmStatic
    fun newInstance(): DefaultAuthenticatedEventPublisher = DefaultAuthenticatedEventPublisher()
}
