/*
 * Dagger module for the Jira entity search screen. It exposes the fragment's selected relation
 * type and a blank starting state. It registers the fragment as the geniebar provider under the
 * nested-dialog qualifier and adds the view model to the map keyed by its class.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.NestedDialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class JiraSearchEntityModule {

    companion object {

        @Provides
        fun provideSelectedRelationType(fragment: JiraSearchEntityFragment): EntityLinkingEntityRelationType {
            return fragment.selectedRelationType
        }

        @Provides
        fun provideInitialJiraSearchEntityState() = JiraSearchEntityState()

        @NestedDialogFragmentGeniebar
        @Provides
        fun bindFragmentAsGeniebarProvider(fragment: JiraSearchEntityFragment): GeniebarProvider {
            // Whatever the registry returns for the fragment is what gets injected.
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }

    @[Binds IntoMap ViewModelKey(JiraSearchEntityViewModel::class)]
    abstract fun bindJiraSearchEntityViewModel(
        jiraSearchEntityViewModel: JiraSearchEntityViewModel
    ): ViewModel

}
