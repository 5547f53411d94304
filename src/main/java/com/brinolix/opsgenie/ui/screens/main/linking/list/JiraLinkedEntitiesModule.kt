/*
 * Dagger module that takes values from the JiraLinkedEntitiesFragment instance in the graph and
 * exposes them for injection. It also binds the view model into the multibound ViewModel map and
 * makes both list fragments injectable.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.linking.list.issues.JiraLinkedIssuesListFragment
import com.brinolix.opsgenie.ui.screens.main.linking.list.tickets.JiraLinkedTicketsListFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class JiraLinkedEntitiesModule {

    companion object {
        /**
         * Both providers need a JiraLinkedEntitiesFragment binding and read its properties each
         * time they are called.
         */
        @Provides
        fun provideLinkedEntitiesOf(fragment: JiraLinkedEntitiesFragment): LinkedEntitiesOf =
            fragment.linkedEntitiesOf

        @Provides
        fun provideTargetLinkedEntityTabType(fragment: JiraLinkedEntitiesFragment): JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType =
            fragment.targetLinkedEntityTabType
    }

    /**
     * Registers the view model in the map under its class key, so a map-based factory can create
     * it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(JiraLinkedEntitiesViewModel::class)
    abstract fun bindJiraLinkedEntitiesViewModel(jiraLinkedEntitiesViewModel: JiraLinkedEntitiesViewModel): ViewModel

    /**
     * Dagger generates a subcomponent for each fragment, and that subcomponent can see this
     * module's bindings.
     */
    @ContributesAndroidInjector
    abstract fun jiraLinkedTicketsListFragment(): JiraLinkedTicketsListFragment

    @ContributesAndroidInjector
    abstract fun jiraLinkedIssuesListFragment(): JiraLinkedIssuesListFragment
}
