/*
 * Dagger bindings inside the add-forwarding dialog's subcomponent. They add an injector for the
 * recipient-selection dialog with SelectRecipientModule, and put AddForwardingViewModel into the
 * ViewModel map. They also supply an empty AddForwardingState as the starting state and expose the
 * dialog fragment as a GeniebarProvider under the DialogFragmentGeniebar qualifier.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class AddForwardingModule {
    @ContributesAndroidInjector(modules = [SelectRecipientModule::class])
    internal abstract fun selectRecipientFragment(): SelectRecipientDialogFragment

    @ViewModelKey(AddForwardingViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindAddForwardingViewModel(addForwardingViewModel: AddForwardingViewModel): ViewModel

    companion object {
        @Provides
        fun provideInitialState(): AddForwardingState {
            return AddForwardingState()
        }

        @DialogFragmentGeniebar
        @Provides
        fun bindFragmentAsGeniebarProvider(fragment: AddForwardingDialogFragment): GeniebarProvider {
            // Registers the fragment on each provision and returns what the registry gives back.
            // The qualifier keeps this apart from other GeniebarProvider bindings.
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }
}
