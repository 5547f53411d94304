/*
 * Marks AuthenticatedEventFlowModule for merging into AuthScope components by exposing both
 * classes as top-level KClass values.
 */
package anvil.hint.merge.com.brinolix.opsgenie.events.authenticated

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlowModule
import kotlin.reflect.KClass

val com_brinolix_opsgenie_events_authenticated_AuthenticatedEventFlowModule_reference: KClass<AuthenticatedEventFlowModule> =
    AuthenticatedEventFlowModule::class

/**
 * One scope entry, numbered 0, follows the reference.
 */
val com_brinolix_opsgenie_events_authenticated_AuthenticatedEventFlowModule_scope0: KClass<AuthScope> = AuthScope::class
