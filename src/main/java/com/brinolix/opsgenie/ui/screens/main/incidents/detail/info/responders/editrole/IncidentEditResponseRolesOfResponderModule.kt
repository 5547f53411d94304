/*
 * Dagger wiring for the role-editing screen, built from values the fragment already holds. The
 * view model is bound into the view model map under its own class. The companion provides the
 * incident id, the responder, the existing role ids and the initial state by reading fragment
 * properties. Those properties must therefore be readable before injection runs.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.IncidentResponder
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class IncidentEditResponseRolesOfResponderModule {

    @ViewModelKey(IncidentEditResponseRolesOfResponderViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindIncidentEditResponderRoleViewModel(
        incidentEditResponseRolesOfResponderViewModel: IncidentEditResponseRolesOfResponderViewModel
    ): ViewModel

    companion object {

        /**
         * This is an unqualified String binding, so any other unqualified String binding in the
         * same graph would clash with it.
         */
        @Provides
        fun provideIncidentId(fragment: IncidentEditResponseRolesOfResponderFragment): String {
            return fragment.incidentId
        }

        @Provides
        fun provideIncidentResponder(fragment: IncidentEditResponseRolesOfResponderFragment): IncidentResponder {
            return fragment.responder
        }


        @Provides
        fun provideIdsOfExistingRolesOfResponder(fragment: IncidentEditResponseRolesOfResponderFragment): List<String> {
            return fragment.idsOfExistingRolesOfResponder
        }

        @Provides
        fun provideInitialState(fragment: IncidentEditResponseRolesOfResponderFragment): IncidentEditResponseRolesOfResponderState {
            // The new-role selection starts equal to the existing role ids, and a responder with a
            // null name gets an empty string.
            return IncidentEditResponseRolesOfResponderState(
                idsOfNewRolesOfResponder = fragment.idsOfExistingRolesOfResponder,
                responderFullName = fragment.responder.name ?: ""
            )
        }

        @Provides
        @DialogFragmentGeniebar
        fun bindFragmentAsGeniebarProvider(fragment: IncidentEditResponseRolesOfResponderFragment): GeniebarProvider {
            // This provider is unscoped, so the fragment is registered again each time a
            // GeniebarProvider with this qualifier is injected.
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }
}
