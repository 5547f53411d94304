/*
 * Wires the alerts screen into Dagger. AlertsFragment is the root instance: its saved-state owner,
 * arguments and package manager are all taken from it. AlertsViewModel is reached through an
 * assisted factory put into a multibound map, and each listed child fragment gets its own
 * generated injector, some with extra modules.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.ActionsOfSelectedAlertsDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
internal abstract class AlertsSubModule {

    @ContributesAndroidInjector
    internal abstract fun alertListFragment(): AlertListFragment

    @ContributesAndroidInjector(modules = [AddNoteToAlertModule::class])
    internal abstract fun addNoteFragment(): AddNoteToAlertDialogFragment

    @ContributesAndroidInjector
    internal abstract fun actionsOfSelectedAlertsFragment(): ActionsOfSelectedAlertsDialogFragment

    @ContributesAndroidInjector(modules = [ExecuteAutomationActionModule::class])
    internal abstract fun executeAutomationActionFragment(): ExecuteAutomationActionDialogFragment

    @ContributesAndroidInjector(modules = [SelectRecipientModule::class])
    internal abstract fun selectRecipientFragment(): SelectRecipientDialogFragment

    /**
     * Requests for a SavedStateRegistryOwner resolve to the AlertsFragment itself, whose saved
     * state backs the view model.
     */
    @Binds
    internal abstract fun bindSavedStateRegistryOwner(owner: AlertsFragment): SavedStateRegistryOwner

    /**
     * Puts the factory into a map keyed by AlertsViewModel's class, so a generic view model
     * factory can look it up by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AlertsViewModel::class)
    internal abstract fun bindAlertsViewModel(factory: AlertsViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    companion object {
        // Unscoped, so each injection gets a new default AlertsState.
        @Provides
        fun provideInitialState(): AlertsState = AlertsState()

        // The inferred type is the nullable Bundle, so a fragment created without arguments
        // provides null.
        @Provides
        internal fun provideFragmentArgs(fragment: AlertsFragment) = fragment.arguments

        // requireContext throws if the fragment is not attached, so this binding must not be
        // resolved before attach.
        @Provides
        fun providePackageManager(fragment: AlertsFragment): PackageManager = fragment.requireContext().packageManager
    }
}
