/*
 * Registers FirebaseMessagingModule under AppScope through a reference/scope pair of top-level
 * KClass properties.
 */
package anvil.hint.merge.com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.domain.interactor.user.FirebaseMessagingModule
import kotlin.reflect.KClass

val com_brinolix_opsgenie_domain_interactor_user_FirebaseMessagingModule_reference: KClass<FirebaseMessagingModule> = FirebaseMessagingModule::class

/**
 * AppScope here, unlike the AuthScope entries, places this module at app level.
 */
val com_brinolix_opsgenie_domain_interactor_user_FirebaseMessagingModule_scope0: KClass<AppScope> = AppScope::class
