/*
 * This Dagger module wires the automation-action dialog. It adds the view model to the ViewModel
 * map and reads the alert id and chosen action from the dialog fragment. It also exposes that
 * fragment as the dialog's Geniebar provider. The providers read fragment properties, so those
 * properties must be set before these values are injected.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.AutomationAction

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class ExecuteAutomationActionModule {
    /**
     * Adds the view model to the ViewModel map, keyed by its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExecuteAutomationActionViewModel::class)
    abstract fun bindExecuteAutomationActionViewModel(executeAutomationActionViewModel: ExecuteAutomationActionViewModel): ViewModel

    @Module
    companion object {
        /**
         * This is qualified so that the alert id String can't be taken for any other injected
         * String.
         */
        @ExecuteAutomationActionAlertId
        @Provides
        fun provideAlertId(fragment: ExecuteAutomationActionDialogFragment): String {
            return fragment.alertId
        }

        @Provides
        fun provideAutomationAction(fragment: ExecuteAutomationActionDialogFragment): AutomationAction {
            return fragment.automationAction
        }

        /**
         * Passes the fragment to the registry and provides whatever the registry returns.
         */
        @DialogFragmentGeniebar
        @Provides
        fun bindFragmentAsGeniebarProvider(fragment: ExecuteAutomationActionDialogFragment): GeniebarProvider {
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }
}
