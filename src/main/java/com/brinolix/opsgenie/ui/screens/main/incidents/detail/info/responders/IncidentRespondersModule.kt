/*
 * Dagger module for the responders screen. It registers IncidentRespondersViewModel in the
 * ViewModel map keyed by its class, generates injectors for the edit-response-role and
 * select-recipient fragments with their own modules, and exposes the host fragment's incident as
 * an Incident binding.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class IncidentRespondersModule {

    @Binds
    @IntoMap
    @ViewModelKey(IncidentRespondersViewModel::class)
    abstract fun bindIncidentRespondersViewModel(
        respondersViewModel: IncidentRespondersViewModel
    ): ViewModel

    @ContributesAndroidInjector(modules = [IncidentEditResponseRolesOfResponderModule::class])
    abstract fun incidentEditResponderRoleFragment(): IncidentEditResponseRolesOfResponderFragment

    @ContributesAndroidInjector(modules = [SelectRecipientModule::class])
    abstract fun selectRecipientFragment(): SelectRecipientDialogFragment

    companion object {
        /**
         * This reads fragment.incident each time an Incident is requested, so
         * IncidentRespondersFragment must be in the graph and already hold its incident when
         * injection asks for it.
         */
        @Provides
        fun provideIncident(fragment: IncidentRespondersFragment): Incident {
            return fragment.incident
        }
    }
}
