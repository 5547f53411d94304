/*
 * Contributes AuthenticatedLoggingModule to a merged component by pairing the module class with
 * its scope class, which Anvil then discovers.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedLoggingModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.authenticated.AuthenticatedLoggingModule> =
    com.brinolix.opsgenie.di.module.authenticated.AuthenticatedLoggingModule::class

/**
 * Targets base.di.anvil.AuthScope, matching the repository and user hints rather than the
 * di.scopes variant.
 */
public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedLoggingModule_scope:
    kotlin.reflect.KClass<com.brinolix.opsgenie.base.di.anvil.AuthScope> =
    com.brinolix.opsgenie.base.`di`.anvil.AuthScope::class
