/*
 * Pairs AuthenticatedAnalyticsModule with AuthScope, and Anvil joins the two properties by the
 * name that comes before their _reference and _scope suffixes.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedAnalyticsModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule> =
    com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule::class

/**
 * Uses the same di.scopes.AuthScope as the activity and network hints, so the analytics module is
 * grouped with those two.
 */
public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedAnalyticsModule_scope:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.scopes.AuthScope> =
    com.brinolix.opsgenie.`di`.scopes.AuthScope::class
