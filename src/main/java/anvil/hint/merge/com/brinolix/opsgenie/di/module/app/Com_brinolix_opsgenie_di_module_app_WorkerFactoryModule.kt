/*
 * Links WorkerFactoryModule to AppScope so that Anvil can merge the module into components for
 * that scope.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.app

public val com_brinolix_opsgenie_di_module_app_WorkerFactoryModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.app.WorkerFactoryModule> =
    com.brinolix.opsgenie.di.module.app.WorkerFactoryModule::class

/**
 * This is the same base.di.anvil.AppScope class that the ViewModelModule and WorkerBindingModule
 * hints use, so all three modules target one scope class.
 */
public val com_brinolix_opsgenie_di_module_app_WorkerFactoryModule_scope: kotlin.reflect.KClass<com.brinolix.opsgenie.base.di.anvil.AppScope> =
    com.brinolix.opsgenie.base.`di`.anvil.AppScope::class
