/*
 * Lets Anvil merge AuthenticatedNetworkModule into components that are built for
 * di.scopes.AuthScope.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

/**
 * Anvil finds this property by its _reference suffix and pairs it with the _scope property that
 * has the same prefix.
 */
public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedNetworkModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.authenticated.AuthenticatedNetworkModule> =
    com.brinolix.opsgenie.di.module.authenticated.AuthenticatedNetworkModule::class

public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedNetworkModule_scope:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.scopes.AuthScope> =
    com.brinolix.opsgenie.`di`.scopes.AuthScope::class
