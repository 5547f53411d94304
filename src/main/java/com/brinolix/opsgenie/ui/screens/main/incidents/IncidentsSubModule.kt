/*
 * Configures the graph inside the IncidentsFragment subcomponent. It generates child injectors for
 * the list fragment and for the dialogs used on the incidents screen. It also registers
 * IncidentsViewModel's factory in the view-model map. The fragment itself is exposed as the
 * SavedStateRegistryOwner, together with its arguments and its PackageManager. Several bindings
 * take IncidentsFragment as input, so they can only be resolved within that fragment's
 * subcomponent.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentModule
import com.brinolix.opsgenie.ui.screens.main.incidents.list.IncidentListFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class IncidentsSubModule {

    @ContributesAndroidInjector
    internal abstract fun incidentListFragment(): IncidentListFragment

    /**
     * Subcomponents nested here inherit this module's bindings, such as the fragment arguments and
     * the saved-state owner below.
     */
    @ContributesAndroidInjector(modules = [SelectRecipientModule::class])
    internal abstract fun selectRecipientFragment(): SelectRecipientDialogFragment

    @ContributesAndroidInjector
    internal abstract fun actionsOfSelectedIncidentsFragment(): ActionsOfSelectedIncidentDialogFragment

    @ContributesAndroidInjector(modules = [RemoveRespondersOfIncidentModule::class])
    internal abstract fun removeResponderOfIncidentFragment(): RemoveRespondersOfIncidentDialogFragment

    @ContributesAndroidInjector
    internal abstract fun selectIncidentTemplateDialogFragment(): SelectIncidentTemplateDialogFragment

    /**
     * Adds the factory to a map keyed by IncidentsViewModel's class, so a view-model factory can
     * find it by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IncidentsViewModel::class)
    abstract fun bindIncidentsPageViewModel(factory: IncidentsViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    /**
     * Saved-state view models in this graph use the incidents fragment's registry, so their saved
     * state is tied to that fragment.
     */
    @Binds
    internal abstract fun bindSavedStateRegistryOwner(incidentsFragment: IncidentsFragment): SavedStateRegistryOwner

    companion object {
        @Provides
        internal fun provideFragmentArgs(fragment: IncidentsFragment): Bundle? {
            return fragment.arguments
        }

        @Provides
        fun providePackageManager(fragment: IncidentsFragment): PackageManager {
            return fragment.requireContext().packageManager
        }
    }
}
