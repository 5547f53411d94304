/*
 * Links AuthenticatedActivityModule to AuthScope through two top-level properties that Anvil reads
 * by their name suffixes.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule
import kotlin.reflect.KClass

/**
 * The _reference value names the module class to merge.
 */
val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedActivityModule_reference: KClass<AuthenticatedActivityModule> = AuthenticatedActivityModule::class

val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedActivityModule_scope0: KClass<AuthScope> = AuthScope::class
