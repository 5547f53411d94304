/*
 * Registers the associated-alerts view model in the class-keyed map that ViewModelFactory reads,
 * and supplies its inputs: the incident id from the fragment and the Cozy list display type.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class IncidentAssociatedAlertsModule {

    @Binds
    @IntoMap
    @ViewModelKey(IncidentAssociatedAlertsViewModel::class)
    abstract fun bindIncidentDetailAssociatedAlertsViewModel(incidentAssociatedAlertsViewModel: IncidentAssociatedAlertsViewModel): ViewModel

    companion object {
        /**
         * An unqualified String binding, so any String requested here receives the incident id.
         */
        @Provides
        fun provideIncidentId(fragment: IncidentAssociatedAlertsFragment): String = fragment.incidentId

        @Provides
        fun provideAlertListViewItemDisplayType(): ListViewItemDisplayType = ListViewItemDisplayType.Cozy
    }
}
