/*
 * Registers IncidentDetailInfoViewModel in the ViewModel map, keyed by its class, and pulls in the
 * dialog injectors. It also exposes the fragment's incidentId as a plain String binding for
 * anything injected in this graph.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [IncidentDetailInfoSubModule::class])
abstract class IncidentDetailInfoModule {

    @ViewModelKey(IncidentDetailInfoViewModel::class)
    @IntoMap
    @Binds
    abstract fun bindIncidentDetailInfoViewModel(incidentDetailInfoViewModel: IncidentDetailInfoViewModel): ViewModel

    companion object {
        @Provides
        fun provideIncidentId(fragment: IncidentDetailInfoFragment): String {
            return fragment.incidentId
        }
    }
}
