/*
 * Tells Anvil that WorkerBindingModule is contributed to the AppScope class in the base.di.anvil
 * package.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.app

public val com_brinolix_opsgenie_di_module_app_WorkerBindingModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.app.WorkerBindingModule> =
    com.brinolix.opsgenie.di.module.app.WorkerBindingModule::class

/**
 * Anvil matches this scope to the reference above through the name prefix they share before the
 * _scope suffix.
 */
public val com_brinolix_opsgenie_di_module_app_WorkerBindingModule_scope: kotlin.reflect.KClass<com.brinolix.opsgenie.base.di.anvil.AppScope> =
    com.brinolix.opsgenie.base.`di`.anvil.AppScope::class
