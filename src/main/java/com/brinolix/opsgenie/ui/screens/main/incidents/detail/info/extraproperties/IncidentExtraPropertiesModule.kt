/*
 * Dagger module for the extra properties screen. It registers IncidentExtraPropertiesViewModel in
 * the multibound ViewModel map under its class key and contributes an injector for the add and
 * edit fragment, which uses its own module. It also supplies the screen's incident id and its
 * initial state.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit.IncidentAddEditExtraPropertyFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit.IncidentAddEditExtraPropertyModule

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class IncidentExtraPropertiesModule {

    @Binds
    @IntoMap
    @ViewModelKey(IncidentExtraPropertiesViewModel::class)
    abstract fun bindIncidentExtraPropertiesViewModel(incidentExtraPropertiesViewModel: IncidentExtraPropertiesViewModel): ViewModel

    @ContributesAndroidInjector(modules = [IncidentAddEditExtraPropertyModule::class])
    abstract fun incidentAddEditExtraPropertyFragment(): IncidentAddEditExtraPropertyFragment

    companion object {
        @Provides
        fun provideIncidentId(fragment: IncidentExtraPropertiesFragment): String {
            return fragment.incidentId
        }

        @Provides
        fun provideInitialState(): IncidentExtraPropertiesState {
            return IncidentExtraPropertiesState()
        }
    }
}
