/*
 * Registers AuthenticatedActivityModule under AuthScope, so that Anvil adds it to the component
 * merged for that scope.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedActivityModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule> =
    com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule::class

/**
 * AuthScope here is di.scopes.AuthScope. The logging, repository and user hints point at
 * base.di.anvil.AuthScope instead, and Anvil treats these as two separate scope classes.
 */
public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedActivityModule_scope:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.scopes.AuthScope> =
    com.brinolix.opsgenie.`di`.scopes.AuthScope::class
