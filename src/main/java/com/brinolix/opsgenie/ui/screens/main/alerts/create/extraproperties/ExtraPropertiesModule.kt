/*
 * Dagger wiring for the extra-properties dialog: the starting state is built from the fragment's
 * initial extra properties, the fragment is registered as the dialog's geniebar provider, and the
 * view model is added to the ViewModel map under its class key.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class ExtraPropertiesModule {
    @Module
    companion object {
        /**
         * The fragment must already hold initialExtraProperties when this is resolved, since the
         * state is created from it.
         */
        @Provides
        fun provideInitialState(fragment: ExtraPropertiesDialogFragment) = ExtraPropertiesState(fragment.initialExtraProperties)

        /**
         * Registration runs on each call; whatever the registry returns is bound under the
         * DialogFragmentGeniebar qualifier.
         */
        @Provides
        @DialogFragmentGeniebar
        fun bindFragmentAsGeniebarProvider(fragment: ExtraPropertiesDialogFragment): GeniebarProvider = GeniebarProviderRegistry.registerGeniebarProvider(fragment)
    }

    /**
     * IntoMap with ViewModelKey lets a map-based factory find this view model by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExtraPropertiesViewModel::class)
    abstract fun bindExtraPropertiesViewModel(extraPropertiesViewModel: ExtraPropertiesViewModel): ViewModel
}
