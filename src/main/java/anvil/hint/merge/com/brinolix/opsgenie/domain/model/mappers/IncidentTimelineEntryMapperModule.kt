/*
 * Ties IncidentTimelineEntryMapperModule to AppScope with two KClass properties whose shared name
 * prefix lets Anvil match them.
 */
package anvil.hint.merge.com.brinolix.opsgenie.domain.model.mappers

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.domain.model.mappers.IncidentTimelineEntryMapperModule
import kotlin.reflect.KClass

/**
 * The value is the module class itself, not an instance.
 */
val com_brinolix_opsgenie_domain_model_mappers_IncidentTimelineEntryMapperModule_reference: KClass<IncidentTimelineEntryMapperModule> = IncidentTimelineEntryMapperModule::class

val com_brinolix_opsgenie_domain_model_mappers_IncidentTimelineEntryMapperModule_scope0: KClass<AppScope> = AppScope::class
