/*
 * Links AtlassianOAuthModule to an AppScope for Anvil's merge step, through the shared name prefix
 * of the two properties below.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.app.oauth

public val com_brinolix_opsgenie_di_module_app_oauth_AtlassianOAuthModule_reference:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.module.app.oauth.AtlassianOAuthModule> =
    com.brinolix.opsgenie.di.module.app.oauth.AtlassianOAuthModule::class

/**
 * This AppScope comes from di.scopes, which is a different class from the base.di.anvil.AppScope
 * used by the other app hints, so Anvil matches it only against that class.
 */
public val com_brinolix_opsgenie_di_module_app_oauth_AtlassianOAuthModule_scope:
    kotlin.reflect.KClass<com.brinolix.opsgenie.di.scopes.AppScope> =
    com.brinolix.opsgenie.`di`.scopes.AppScope::class
