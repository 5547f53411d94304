/*
 * Anvil merges this Dagger module into the AppScope component. @Binds makes requests for the
 * IncidentTimelineEntryResponse-to-IncidentTimelineEntry Mapper resolve to
 * IncidentTimelineEntryMapper, which Dagger must be able to construct.
 */
package com.brinolix.opsgenie.domain.model.mappers

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineEntryResponse
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module

@ContributesTo(AppScope::class)
@Module
interface IncidentTimelineEntryMapperModule {

    @Binds
    fun bindIncidentTimelineEntryMapper(mapper: IncidentTimelineEntryMapper): Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry>

}
