/*
 * Registers IncidentTimingsViewModel in the view-model map and supplies it the incident held by
 * the host fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.Incident
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class IncidentTimingsModule {

	@Binds
	@IntoMap
	@ViewModelKey(IncidentTimingsViewModel::class)
	abstract fun bindIncidentTimingsViewModel(incidentTimingsViewModel: IncidentTimingsViewModel): ViewModel

	@Module
	companion object {
		/**
		 * Read whenever an Incident is resolved, so the fragment's property must be set by then.
		 */
		@Provides
		fun provideIncident(fragment: IncidentTimingsFragment): Incident = fragment.incident
	}

}
