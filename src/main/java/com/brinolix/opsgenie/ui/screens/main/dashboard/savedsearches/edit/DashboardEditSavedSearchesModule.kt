/*
 * Sets up the Dagger bindings for the edit saved searches dialog. The view model goes into a map
 * keyed by its class. The saved search type and a geniebar provider are obtained from the dialog
 * fragment, and the initial state is a default-constructed instance.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.SavedSearchType
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal abstract class DashboardEditSavedSearchesModule {

    @Binds
    @IntoMap
    @ViewModelKey(DashboardEditSavedSearchesViewModel::class)
    abstract fun bindDashboardEditSavedSearchesViewModel(dashboardEditSavedSearchesViewModel: DashboardEditSavedSearchesViewModel): ViewModel

    companion object {

        @Provides
        fun provideSavedSearchType(fragment: DashboardEditSavedSearchesDialogFragment): SavedSearchType {
            // The fragment must be created with EXTRA_SAVED_SEARCH_TYPE. requireArguments throws
            // IllegalStateException when no arguments bundle is set, and the !! throws
            // NullPointerException when the extra is absent.
            return fragment.requireArguments().getParcelable(DashboardEditSavedSearchesDialogFragment.EXTRA_SAVED_SEARCH_TYPE)!!
        }

        @Provides
        fun provideDashboardEditSavedSearchesInitialState(): DashboardEditSavedSearchesState = DashboardEditSavedSearchesState()

        @Provides
        @DialogFragmentGeniebar
        fun bindFragmentAsGeniebarProvider(fragment: DashboardEditSavedSearchesDialogFragment): GeniebarProvider = GeniebarProviderRegistry.registerGeniebarProvider(fragment)
    }
}
