/*
 * Pairs AuthenticatedAnalyticsModule with AuthScope, and the package mirrors the module's own
 * package under the anvil.hint.merge prefix.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule
import kotlin.reflect.KClass

val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedAnalyticsModule_reference: KClass<AuthenticatedAnalyticsModule> = AuthenticatedAnalyticsModule::class

/**
 * Changing this KClass moves the module into a different scope's merged components.
 */
val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedAnalyticsModule_scope0: KClass<AuthScope> = AuthScope::class
