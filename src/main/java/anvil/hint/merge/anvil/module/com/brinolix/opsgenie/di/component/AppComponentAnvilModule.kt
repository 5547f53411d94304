/*
 * Declares a merge hint that ties AppComponentAnvilModule to AppScope, so a component merged for
 * that scope can include this module.
 */
package anvil.hint.merge.anvil.module.com.brinolix.opsgenie.di.component

import anvil.module.com.brinolix.opsgenie.di.component.AppComponentAnvilModule
import com.brinolix.opsgenie.base.di.anvil.AppScope
import kotlin.reflect.KClass

public val anvil_module_com_brinolix_opsgenie_di_component_AppComponentAnvilModule_reference: KClass<AppComponentAnvilModule> =
    AppComponentAnvilModule::class

/**
 * Scope matching decides which merged component picks up the module.
 */
public val anvil_module_com_brinolix_opsgenie_di_component_AppComponentAnvilModule_scope0: KClass<AppScope> = AppScope::class
