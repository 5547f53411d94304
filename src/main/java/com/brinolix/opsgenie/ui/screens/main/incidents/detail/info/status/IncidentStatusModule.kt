/*
 * A Dagger module that wires the incident status screen. It registers injectors for the
 * send-update and edit-title-description child fragments, each built with its own module. It also
 * binds IncidentStatusViewModel into the ViewModel map under its class key. The companion's
 * providers read the incident id and the opened-from-detail flag from an IncidentStatusFragment,
 * which must therefore be in the graph.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionModule
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class IncidentStatusModule {
    @ContributesAndroidInjector(modules = [IncidentStatusSendUpdateModule::class])
    abstract fun incidentStatusSendUpdateFragment(): IncidentStatusSendUpdateFragment

    @ViewModelKey(IncidentStatusViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindIncidentStatusViewModel(incidentStatusViewModel: IncidentStatusViewModel): ViewModel

    @ContributesAndroidInjector(modules = [IncidentStatusEditTitleDescriptionModule::class])
    abstract fun incidentStatusEditTitleDescriptionFragment(): IncidentStatusEditTitleDescriptionFragment

    companion object {

        /**
         * Because these providers are unqualified, any String or Boolean requested in this graph
         * receives these two values.
         */
        @Provides
        fun provideIncidentId(fragment: IncidentStatusFragment): String = fragment.incidentId

        @Provides
        fun provideOpenedFromIncidentDetail(fragment: IncidentStatusFragment): Boolean
                = fragment.openedFromIncidentDetail
    }
}
