/*
 * Pairs AuthenticatedRepositoryModule with base.di.anvil.AuthScope so that Anvil includes it when
 * merging components for that scope.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedRepositoryModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.authenticated.AuthenticatedRepositoryModule> =
    com.brinolix.opsgenie.di.module.authenticated.AuthenticatedRepositoryModule::class

/**
 * This scope class differs from the di.scopes.AuthScope used by the activity, analytics and
 * network hints, so the two groups are matched against different scope classes.
 */
public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedRepositoryModule_scope:
    kotlin.reflect.KClass<com.brinolix.opsgenie.base.di.anvil.AuthScope> =
    com.brinolix.opsgenie.base.`di`.anvil.AuthScope::class
