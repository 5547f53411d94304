/*
 * Links AuthenticatedUserModule to its scope for Anvil's merge step.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.authenticated

public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedUserModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.authenticated.AuthenticatedUserModule> =
    com.brinolix.opsgenie.di.module.authenticated.AuthenticatedUserModule::class

/**
 * Shares base.di.anvil.AuthScope with the logging and repository hints, so these three modules
 * target the same scope class.
 */
public val com_brinolix_opsgenie_di_module_authenticated_AuthenticatedUserModule_scope:
    kotlin.reflect.KClass<com.brinolix.opsgenie.base.di.anvil.AuthScope> =
    com.brinolix.opsgenie.base.`di`.anvil.AuthScope::class
