/*
 * Records, as plain KClass values, that AtlassianOAuthModule belongs to AppScope for Anvil module
 * merging.
 */
package anvil.hint.merge.com.brinolix.opsgenie.di.module.app.oauth

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.module.app.oauth.AtlassianOAuthModule
import kotlin.reflect.KClass

val com_brinolix_opsgenie_di_module_app_oauth_AtlassianOAuthModule_reference: KClass<AtlassianOAuthModule> = AtlassianOAuthModule::class

/**
 * The 0 suffix numbers this scope entry, and it is the only one listed.
 */
val com_brinolix_opsgenie_di_module_app_oauth_AtlassianOAuthModule_scope0: KClass<AppScope> = AppScope::class
