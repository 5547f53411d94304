/*
 * Pairs ViewModelModule with an AppScope class so that Anvil's merge step can find the module when
 * it scans this package for matching _reference and _scope properties.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.app

internal val com_brinolix_opsgenie_di_module_app_ViewModelModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.app.ViewModelModule> =
    com.brinolix.opsgenie.di.module.app.ViewModelModule::class

/**
 * Both properties in this hint are internal rather than public, and they share the name prefix
 * that Anvil uses to match them.
 */
internal val com_brinolix_opsgenie_di_module_app_ViewModelModule_scope: kotlin.reflect.KClass<com.brinolix.opsgenie.base.di.anvil.AppScope> =
    com.brinolix.opsgenie.base.`di`.anvil.AppScope::class
