/*
 * Sets up injection below the timeline screen: subcomponents for its entry dialog and filter
 * fragment, its view model in the map, and the incident id from the host fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryModule
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class IncidentDetailTimelineModule {

	/**
	 * The dialog's subcomponent also installs AddEditCustomIncidentTimelineEntryModule, so those
	 * bindings exist only inside that dialog's graph.
	 */
	@ContributesAndroidInjector(modules = [AddEditCustomIncidentTimelineEntryModule::class])
	abstract fun addEditCustomIncidentTimelineEntryDialogFragment(): AddEditCustomIncidentTimelineEntryDialogFragment

	@Binds
	@IntoMap
	@ViewModelKey(IncidentDetailTimelineViewModel::class)
	abstract fun bindIncidentDetailTimelineViewModel(incidentDetailTimelineViewModel: IncidentDetailTimelineViewModel): ViewModel

	@ContributesAndroidInjector
	abstract fun selectTimelineFilterOptionsFragment(): SelectTimelineFilterOptionsFragment

	@Module
	companion object {
		/**
		 * Any unqualified String injected from this graph resolves to the incident id, so another
		 * plain String binding here would clash.
		 */
		@Provides
		fun provideIncidentId(fragment: IncidentDetailTimelineFragment): String = fragment.incidentId
	}

}
