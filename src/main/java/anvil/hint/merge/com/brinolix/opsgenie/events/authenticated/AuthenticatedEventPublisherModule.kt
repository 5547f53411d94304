/*
 * Exposes AuthenticatedEventPublisherModule and AuthScope as a matched pair of KClass properties
 * that Anvil reads to merge the module.
 */
package anvil.hint.merge.com.brinolix.opsgenie.events.authenticated

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisherModule
import kotlin.reflect.KClass

val com_brinolix_opsgenie_events_authenticated_AuthenticatedEventPublisherModule_reference: KClass<AuthenticatedEventPublisherModule> =
    AuthenticatedEventPublisherModule::class

/**
 * Both properties need the same name prefix to be read as one pair.
 */
val com_brinolix_opsgenie_events_authenticated_AuthenticatedEventPublisherModule_scope0: KClass<AuthScope> = AuthScope::class
