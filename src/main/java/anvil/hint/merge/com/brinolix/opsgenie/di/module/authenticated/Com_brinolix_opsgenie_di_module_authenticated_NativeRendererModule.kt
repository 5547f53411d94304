/*
 * Links NativeRendererModule to RendererScope, so that Anvil adds it only to components merged for
 * that scope.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

public val com_brinolix_opsgenie_di_module_authenticated_NativeRendererModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.authenticated.NativeRendererModule> =
    com.brinolix.opsgenie.di.module.authenticated.NativeRendererModule::class

/**
 * RendererScope comes from di.component, unlike the AppScope and AuthScope classes that every
 * other hint in these files uses.
 */
public val com_brinolix_opsgenie_di_module_authenticated_NativeRendererModule_scope:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.component.RendererScope> =
    com.brinolix.opsgenie.di.component.RendererScope::class
