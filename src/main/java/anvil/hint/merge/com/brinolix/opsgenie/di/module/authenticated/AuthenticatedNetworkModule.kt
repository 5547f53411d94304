/*
 * Holds two KClass constants tying AuthenticatedNetworkModule to AuthScope, which Anvil reads when
 * merging modules into that scope.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedNetworkModule
import kotlin.reflect.KClass

/**
 * The property names encode the module's full package path.
 */
val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedNetworkModule_reference: KClass<AuthenticatedNetworkModule> = AuthenticatedNetworkModule::class

val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedNetworkModule_scope0: KClass<AuthScope> = AuthScope::class
