/*
 * Declares a merge hint for AuthenticatedComponentAnvilModule under AuthScope, so only components
 * merged for AuthScope include this module.
 */
package anvil.hint.merge.anvil.module.com.brinolix.opsgenie.di.component

import anvil.module.com.brinolix.opsgenie.di.component.AuthenticatedComponentAnvilModule
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import kotlin.reflect.KClass

public val anvil_module_com_brinolix_opsgenie_di_component_AuthenticatedComponentAnvilModule_reference: KClass<AuthenticatedComponentAnvilModule> =
    AuthenticatedComponentAnvilModule::class

/**
 * AuthScope here keeps the module out of AppScope merges.
 */
public val anvil_module_com_brinolix_opsgenie_di_component_AuthenticatedComponentAnvilModule_scope0: KClass<AuthScope> = AuthScope::class
