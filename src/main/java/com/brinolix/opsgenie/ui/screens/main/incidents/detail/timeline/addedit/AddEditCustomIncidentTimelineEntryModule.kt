/*
 * Feeds the add/edit dialog's arguments into Dagger. The incident id and the optional existing
 * entry come from the fragment. The entry id and the starting state are derived from that one
 * nullable entry, so null means adding and non-null means editing. The module also registers the
 * fragment as the geniebar provider and binds the view model into the ViewModel map.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import java.util.Date
import javax.inject.Named

@Module
internal abstract class AddEditCustomIncidentTimelineEntryModule {

    companion object {
        @Provides
        @Named("timeline-incident-id")
        fun provideIncidentId(fragment: AddEditCustomIncidentTimelineEntryDialogFragment): String {
            return fragment.incidentId
        }

        @Provides
        fun provideCustomIncidentTimelineEntry(fragment: AddEditCustomIncidentTimelineEntryDialogFragment): IncidentTimelineCustomUserEntry? {
            return fragment.customIncidentTimelineEntry
        }

        @Provides
        @Named("entry-id")
        fun provideEntryId(entry: IncidentTimelineCustomUserEntry?): String? {
            return entry?.entryId
        }

        @Provides
        fun provideAddEditCustomIncidentTimelineEntryState(entry: IncidentTimelineCustomUserEntry?): AddEditCustomIncidentTimelineEntryState {
            return AddEditCustomIncidentTimelineEntryState(
                isEdit = entry != null,
                entryDate = entry?.eventTime ?: Date(),
                entryMessage = entry?.description ?: ""
            )
        }

        @DialogFragmentGeniebar
        @Provides
        fun bindFragmentAsGeniebarProvider(fragment: AddEditCustomIncidentTimelineEntryDialogFragment): GeniebarProvider {
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }

    @ViewModelKey(AddEditCustomIncidentTimelineEntryViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindAddEditCustomIncidentTimelineEntryViewModel(viewModel: AddEditCustomIncidentTimelineEntryViewModel): ViewModel
}
